/*
 * Holds composable content, run with an AnimatedVisibilityScope receiver, that draws a loading
 * overlay: a black box at 70% opacity filling the available space, with a small white spinner in
 * its centre.
 */
package com.cyvira.community.create.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * The receiver scope is not used in the body, and the type lets this lambda be passed wherever
 * content taking that scope is expected.
 */
val discussionScreenRootLambda: @Composable() (AnimatedVisibilityScope.() -> Unit) =
    {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.7f), shape = RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            // With no progress value given, the spinner is indeterminate, and at 24dp it stays
            // small inside the dimmed box.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White,
            )
        }
    }
