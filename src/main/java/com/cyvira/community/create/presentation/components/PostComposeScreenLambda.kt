/*
 * Keeps a composable lambda showing the create-post string as a medium headline, coloured white at
 * roughly 60% opacity through the 0x99 alpha.
 */
package com.cyvira.community.create.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.cyvira.common.theme.coreui.text.headlineMedium
import com.cyvira.community.R

val postComposeScreenLambda: @Composable() (() -> Unit) =
    { headlineMedium(text = stringResource(R.string.create_post), color = Color(0x99FFFFFF)) }
