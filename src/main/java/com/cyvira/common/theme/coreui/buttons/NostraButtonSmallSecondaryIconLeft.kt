/*
 * Places an icon before the label inside the shared small secondary base. The selected flag is
 * fixed to false, so this button always shows the unselected fill.
 */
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
    // No modifier is passed, so the base uses its default Modifier.
    NostraButtonSmallSecondaryBase(enabled = enabled, onClick = onClick, selected = false) {
        SmallButtonIcon(icon)
        SmallSpacer()
        // Text and enabled are forwarded to the label; loading is not forwarded.
        NostraButtonSmallSecondaryText(text = text, enabled = enabled)
    }
}
