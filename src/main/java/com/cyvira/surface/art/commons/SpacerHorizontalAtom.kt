/*
 * Compose helpers that insert empty space. Plain Float sizes are read as dp, one helper uses a
 * themed default width, and one is a weighted gap inside a Column.
 */
package com.cyvira.surface.art.commons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.commons.CommonDimens

@Composable
fun HorizontalSpacerDefault() {
    Spacer(modifier = Modifier.width(CommonDimens.horizontalSpacerWidth.dp))
}

@Composable
fun ColumnScope.VerticalWeightSpacer() {
    // Takes a share of the column's leftover height in proportion to the other weights: next to a
    // weight-0.7 sibling, this spacer gets 30%.
    Spacer(modifier = Modifier.weight(0.3f))
}

@Composable
fun VerticalSpacer(height: Float) {
    Spacer(modifier = Modifier.height(height.dp))
}

@Composable
fun SpacerHorizontalAtom(width: Float) {
    Spacer(modifier = Modifier.width(width.dp))
}

/**
 * A full-width gap of [height] between stacked items.
 */
@Composable
fun HorizontalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}
