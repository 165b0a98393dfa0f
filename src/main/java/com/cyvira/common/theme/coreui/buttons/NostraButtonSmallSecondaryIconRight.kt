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
        // The label and enabled state come from the caller; selected is applied by the base.
        NostraButtonSmallSecondaryText(text = text, enabled = enabled)
        SmallSpacer()
        SmallButtonIcon(icon)
    }
}
