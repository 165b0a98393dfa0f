/*
 * Back-arrow icon tinted white with a "Back" content description, stored as a composable lambda so
 * it can fill a slot.
 */
package com.selrofen.nostra_login.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selrofen.nostra_login.R

internal val GuestLoginPageBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.back_arrow),
        contentDescription = "Back",
        tint = Color.White,
    )
}
