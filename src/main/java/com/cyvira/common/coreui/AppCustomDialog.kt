/*
 * Wraps Compose's Dialog so callers supply only content, an optional scrim colour and an optional
 * dismiss callback. Whether back presses and outside taps dismiss the dialog depends on whether
 * onDismiss is given.
 */
package com.cyvira.common.coreui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A full-screen dialog over a [backgroundColor] scrim that shows [content]. Back and outside taps
 * call [onDismiss]; with no [onDismiss] the dialog can only be closed by its caller.
 */
@Composable
@JvmName("AppCustomDialog")
fun AppCustomDialog(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Black.copy(alpha = 0.6f),
    onDismiss: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = { onDismiss?.invoke() },
        properties = DialogProperties(
            dismissOnBackPress = onDismiss != null,
            dismissOnClickOutside = onDismiss != null,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(backgroundColor)
        ) {
            content()
        }
    }
}
