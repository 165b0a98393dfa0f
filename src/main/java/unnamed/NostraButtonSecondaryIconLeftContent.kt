/*
 * Lays out an icon, a fixed gap and text in a row, icon on the left.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.NostraButtonSecondaryIconLeftContent() {
    NostraButtonIcon("")
    NostraButtonSpacer()
    NostraButtonText("", false, false, false)
}
