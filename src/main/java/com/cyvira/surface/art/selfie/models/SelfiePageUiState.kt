/*
 * Immutable state of the selfie page; the defaults give an empty page with no image, no error
 * prompt and 4:3 capture.
 */
package com.cyvira.surface.art.selfie.models

import android.net.Uri
import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageCapture

data class SelfiePageUiState(
    val selectedImageUri: Uri? = null,
    val errorPrompt: ScanErrorPrompt? = null,
    val onCaptureClick: Boolean = false,
    val captureAspectRatio: Int = AspectRatio.RATIO_4_3,
    val outputFileOptions: ImageCapture.OutputFileOptions? = null
)
