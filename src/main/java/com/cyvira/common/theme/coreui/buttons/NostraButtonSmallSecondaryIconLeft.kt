package com.cyvira.common.theme.coreui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun NostraButtonSmallSecondaryIconLeft( text: String,
                                  loading: Boolean = false,
                                  enabled: Boolean = true,
                                  onClick: () -> Unit,
                                  icon: ImageVector,
) {
    // Selected is fixed to false, so this variant always uses the unselected colours.
    NostraButtonSmallSecondaryBase(enabled = enabled, onClick = onClick, selected = false) {
        SmallButtonIcon(icon)
        SmallSpacer()
        // Text is passed as null, so the text argument is never shown and loading is not
        // forwarded; enabled falls back to its default of false for the text colour.
        NostraButtonSmallSecondaryText(text = null)
    }
}
