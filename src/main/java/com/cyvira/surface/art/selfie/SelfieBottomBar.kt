/*
 * Draws the circular capture button; its state comes entirely from SelfiePageUiState.
 */
package com.cyvira.surface.art.selfie

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvira.surface.art.selfie.models.SelfiePageUiState

/**
 * The capture button under the preview; disabled while a capture is under way.
 */
@Composable
fun SelfieBottomBar(
    onActionClick: () -> Unit,
    state: SelfiePageUiState,
) {
    // Enabled only when no capture is pending and no image is chosen: once selectedImageUri is
    // set, for example after a photo, the button stays grey and ignores taps until the uri is
    // cleared.
    val enabled = !state.onCaptureClick && state.selectedImageUri == null
    Box(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Clip before background makes the fill circular; clickable with enabled false drops taps
        // without a ripple.
        Box(
            Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(if (enabled) Color.White else Color.Gray)
                .clickable(enabled = enabled, onClick = onActionClick),
        )
    }
}
