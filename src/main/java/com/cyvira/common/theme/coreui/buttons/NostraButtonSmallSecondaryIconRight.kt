package com.cyvira.common.theme.coreui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun NostraButtonSmallSecondaryIconRight(
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: () -> Unit,
    icon: ImageVector,
) {
    NostraButtonSmallSecondaryBase(enabled = enabled, onClick = onClick, selected = selected) {
        // As on the left-icon variant, text is null and enabled defaults to false here, whatever
        // the caller passes.
        NostraButtonSmallSecondaryText(text = null)
        SmallSpacer()
        SmallButtonIcon(icon)
    }
}
