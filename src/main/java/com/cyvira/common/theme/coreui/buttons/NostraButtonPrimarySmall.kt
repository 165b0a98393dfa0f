/*
 * Builds a small primary call-to-action button in Compose. The public function hands its click
 * handler and flags to a base that wraps a Material 3 Button with an 8dp rounded shape and fixed
 * padding. The label is drawn by CtaMedium in a colour chosen by contentColor. SmallSpacer and
 * SmallButtonIcon extend RowScope, so they are called from a row scope such as the button's
 * content lambda.
 */
package com.cyvira.common.theme.coreui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.text.CtaMedium

@Composable
fun NostraButtonSmallPrimary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = false,
    selected: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // The base button is enabled by `selected` and coloured by `isLoading`.
    NostraButtonSmallPrimaryBase(
        modifier = modifier,
        onClick = onClick,
        enabled = selected,
        selected = isLoading,
    ) {
        SmallButtonText(
            text = text,
            isLeftIcon = enabled,
            selected = selected,
            isLoading = isLoading
        )
    }
}

@Composable
fun SmallButtonText(text: String, isLeftIcon: Boolean, selected: Boolean, isLoading: Boolean) {
    // The label colour depends on both flags passed to contentColor.
    CtaMedium(
        text = text,
        color = contentColor(selected, isLoading),
    )
}

@Composable
fun NostraButtonSmallPrimaryBase(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    selected: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    // Material's Button ignores clicks while enabled is false, and buttonColors receives only the
    // selected flag.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = buttonColors(selected),
        contentPadding = PaddingValues(16.dp, 6.dp, 16.dp, 6.dp),
    ) {
        content()
    }
}

@Composable
fun RowScope.SmallSpacer() {
    // Inside a row, only the width of this 4dp square adds space, between an icon and the text.
    Spacer(Modifier.size(4.dp))
}

/**
 * With a null contentDescription, accessibility services treat the icon as decorative and rely on
 * the button text.
 */
@Composable
fun RowScope.SmallButtonIcon(icon: ImageVector) {
    // A 16dp icon in the button's content colour, centred on the text line.
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(16.dp).align(Alignment.CenterVertically)
    )
}
