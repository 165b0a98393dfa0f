/*
 * Lays out text, a fixed gap and an icon in a row, icon on the right.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.NostraButtonSecondaryIconRightContent() {
    NostraButtonText("", false, false, false)
    NostraButtonSpacer()
    NostraButtonIcon("")
}
