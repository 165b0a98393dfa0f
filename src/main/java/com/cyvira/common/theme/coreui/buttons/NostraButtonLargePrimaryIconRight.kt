/*
 * Fills a button row with only non-bold label text, where isSolid outranks isLoading in picking
 * its colour.
 */
package com.cyvira.common.theme.coreui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.LargePrimaryButtonWithIconRight(
    text: String,
    isSolid: Boolean,
    isLoading: Boolean
) {
    NostraButtonText(text, false, isSolid, isLoading)
}
