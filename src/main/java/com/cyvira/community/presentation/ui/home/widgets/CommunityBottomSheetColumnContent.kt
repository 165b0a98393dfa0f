package com.cyvira.community.presentation.ui.home.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.text.headlineMedium

/**
 * Top of the community bottom sheet: a 12dp gap, then the sheet's [title] centred across the
 * full width.
 */
@Composable
internal fun ColumnScope.CommunityBottomSheetColumnContent(title: String) {
    Spacer(modifier = Modifier.height(12.dp))
    headlineMedium(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = Color.White,
        textAlign = TextAlign.Center
    )
}
