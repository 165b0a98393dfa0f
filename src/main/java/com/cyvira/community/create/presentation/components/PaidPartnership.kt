/*
 * Shows a "Paid partnership?" checkbox with an info icon. The checked state lives only inside this
 * composable and starts unchecked, so a caller cannot preset it. Each toggle is passed to
 * isPaidPartnership and then stored. Tapping the icon calls showPaidPartnershipInfo.
 */
package com.cyvira.community.create.presentation.components

import com.cyvira.community.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cyvira.common.theme.coreui.checkbox.NostraCheckBoxPrimary
import com.cyvira.common.theme.coreui.text.BodySmall

@Composable
fun PaidPartnership(
    showPaidPartnershipInfo: () -> Unit,
    isPaidPartnership: (Boolean) -> Unit
) {
    // remember keeps the value across recompositions. It resets to false once this composable
    // leaves the composition or the activity is recreated, while the caller may still hold true.
    val checked = remember {
        mutableStateOf(false)
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The new value goes to the caller before the local state updates, so the callback sees
        // each toggle.
        NostraCheckBoxPrimary(
            checked = checked.value,
            onValueChange = {
                isPaidPartnership(it)
                checked.value = it
            }
        )
        Spacer(modifier = Modifier.width(8.dp))
        BodySmall(
            text = "Paid partnership?",
            color = Color.White.copy(alpha = 0.6f)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Only the icon is clickable; the text next to it does nothing when tapped.
        Image(
            painter = painterResource(id = R.drawable.image_1),
            contentDescription = "Info icon",
            modifier = Modifier.clickable(onClick = showPaidPartnershipInfo)
        )
    }
}
