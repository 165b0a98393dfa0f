/*
 * Shows a modal dialog asking whether to delete a draft, but only while show is true; the caller
 * owns that flag and this function only asks to change it through setShowDialog(false). Each way
 * out first hides the dialog and then reports a result. Delete reports onDiscard(true) and Cancel
 * reports onDiscard(false). A dismiss request, such as back or a tap outside, only hides the
 * dialog and reports nothing.
 */
package com.cyvira.community.create.presentation.components

import com.cyvira.community.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvira.common.theme.coreui.buttons.NostraButtonSmallSecondary
import com.cyvira.common.theme.coreui.buttons.NostraButtonSmallPrimary
import com.cyvira.common.theme.coreui.text.headlineMedium
import com.cyvira.common.theme.coreui.text.BodyMedium

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscardAlertDialog(
    show: Boolean,
    setShowDialog: (Boolean) -> Unit,
    onDiscard: (Boolean) -> Unit
) {
    if (show) {
        // One value serves two roles: the corner radius of both the outline and the fill, and the
        // padding around the description. Changing it changes both.
        val rounded = 16.dp

        // Dismissing this way leaves onDiscard uncalled, so a caller waiting for a true or false
        // answer gets none on back or an outside tap.
        BasicAlertDialog(
            onDismissRequest = { setShowDialog(false) }
        ) {
            // The border and the background use the same RoundedCornerShape, so the outline and
            // the fill have matching corners. The 24dp padding comes last in the chain, so it
            // insets the content inside both.
            Column(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = Color(0x1FFFFFFF),
                        shape = RoundedCornerShape(rounded)
                    )
                    .background(
                        shape = RoundedCornerShape(rounded),
                        color = Color(0xFF2B2827)
                    )
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                headlineMedium(
                    text = stringResource(R.string.delete_draft_title_label),
                    color = Color.White,
                    modifier = Modifier.fillMaxWidth(1f),
                    textAlign = TextAlign.Center
                )

                // The 16dp padding applies on every side, so it also sets the gap between the
                // title above and the button row below.
                BodyMedium(
                    text = stringResource(R.string.delete_draft_description_label),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(rounded),
                    color = Color.White
                )

                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Hides the dialog before reporting true, so the caller can react to the
                    // delete with the dialog already gone.
                    NostraButtonSmallPrimary(
                        text = stringResource(R.string.delete_label),
                        enabled = true,
                        onClick = {
                            setShowDialog(false)
                            onDiscard(true)
                        },
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    // Cancel reports an explicit false, unlike a dismiss request, which reports
                    // nothing.
                    NostraButtonSmallSecondary(
                        text = stringResource(R.string.cancel_label),
                        onClick = {
                            setShowDialog(false)
                            onDiscard(false)
                        },
                    )
                }
            }
        }
    }
}
