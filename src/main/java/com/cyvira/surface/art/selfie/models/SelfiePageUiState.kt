package com.cyvira.surface.art.selfie.models

import android.net.Uri
import androidx.camera.core.ImageCapture

/**
 * A null errorPrompt means no scan error is shown; outputFileOptions stays null until capture is
 * configured.
 */
data class SelfiePageUiState(
    val selectedImageUri: Uri?,
    val errorPrompt: ScanErrorPrompt?,
    val onCaptureClick: Boolean,
    val captureAspectRatio: Int,
    val outputFileOptions: ImageCapture.OutputFileOptions?
)
