/*
 * Fills a button row with an 8dp leading gap, then non-bold label text coloured by isSolid and
 * isLoading.
 */
package com.cyvira.common.theme.coreui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.LargePrimaryButtonWithIconLeftWithLoader(
    text: String,
    isSolid: Boolean,
    isLoading: Boolean
) {
    ButtonSpacer()
    NostraButtonText(text, false, isSolid, isLoading)
}
