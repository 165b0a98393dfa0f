/*
 * Holds a composable lambda that renders the create-post string as a medium headline in white with
 * 0x99 alpha, about 60% opacity.
 */
package com.cyvira.community.create.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.cyvira.common.theme.coreui.text.headlineMedium
import com.cyvira.community.R

val editPostComposeScreenLambda: @Composable() (() -> Unit) =
    { headlineMedium(text = stringResource(R.string.create_post), color = Color(0x99FFFFFF)) }
