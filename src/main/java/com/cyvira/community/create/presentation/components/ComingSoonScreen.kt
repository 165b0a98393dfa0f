/*
 * Shows a full-screen placeholder: a coming-soon image above a large white headline, centred
 * horizontally, with the pair centred vertically.
 */
package com.cyvira.community.create.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cyvira.common.theme.coreui.text.headlineLarge
import com.cyvira.community.R

@Composable
fun ComingSoonScreen(modifier: Modifier) {
    // fillMaxSize is chained after the caller's modifier, so the caller's own modifiers are
    // applied first.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is drawn at the drawable's own size, and the text after it stacks below it in
        // the Column.
        Image(
            painter = painterResource(R.drawable.coming_soon),
            contentDescription = "coming soon",
        )
        headlineLarge(
            text = stringResource(R.string.coming_soon),
            color = Color.White,
        )
    }
}
