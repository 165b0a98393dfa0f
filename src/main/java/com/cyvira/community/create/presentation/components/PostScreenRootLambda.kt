/*
 * Supplies a composable lambda that draws the back-arrow drawable as an icon tinted white at 60%
 * alpha, labelled Back for accessibility services.
 */
package com.cyvira.community.create.presentation.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.cyvira.community.R

val postScreenRootLambda: @Composable() (() -> Unit) =
    { Icon(painter = painterResource(id = R.drawable.ic_arrow_back), contentDescription = "Back", tint = Color.White.copy(alpha = 0.6f)) }
