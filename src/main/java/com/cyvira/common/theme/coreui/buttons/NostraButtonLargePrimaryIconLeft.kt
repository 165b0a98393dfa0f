/*
 * Fills a button row with an icon, an 8dp gap, then non-bold label text coloured by state.
 */
package com.cyvira.common.theme.coreui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.LargePrimaryButtonWithIconLeft(
    text: String,
    isSolid: Boolean,
    isLoading: Boolean
) {
    ButtonIcon()
    ButtonSpacer()
    NostraButtonText(text, false, isSolid, isLoading)

}
