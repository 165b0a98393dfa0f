/*
 * Binds CameraX preview, analysis and capture use cases for the front camera to the composition's
 * lifecycle and shows the preview in an AndroidView. The resolution selector, the capture use case
 * and the bind effect are chained by remember keys, so a new aspect ratio rebuilds and rebinds all
 * three, while the capture effect uses the same ImageCapture that was bound. A capture runs when
 * the caller sets onCaptureClick, and the caller learns of success only through onCapture.
 */
package com.cyvira.surface.art.selfie

import android.Manifest
import android.content.pm.PackageManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.cyvira.common.NostraLogger
import com.cyvira.surface.art.selfie.extensions.getCameraProvider
import java.util.concurrent.Executors

/**
 * Front camera preview. Every analysed frame goes to [onProcessImage] (which must close it); when
 * [onCaptureClick] turns true the photo is written with [outputFileOptions] and [onCapture] is
 * called once it is saved. Without the camera permission a tap on the notice ([onRetry]) opens the
 * app settings. [isCapturing] covers the preview with a spinner once a photo exists.
 */
@Composable
fun SelfieCameraPreview(
    captureAspectRatio: Int,
    onCaptureClick: Boolean,
    isCapturing: Boolean,
    outputFileOptions: ImageCapture.OutputFileOptions?,
    onProcessImage: (ImageProxy) -> Unit,
    onCapture: () -> Unit,
    onRetry: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Read on each composition and never requested here, so a permission granted in settings shows
    // the preview only after the next recomposition.
    val hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    if (!hasPermission) {
        Box(
            Modifier
                .fillMaxSize()
                .clickable(onClick = onRetry),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "Allow camera access in settings",
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
        // Returning before any remember or effect means nothing is bound while the permission is
        // absent.
        return
    }

    // One PreviewView kept across recompositions; the AndroidView factory and the preview surface
    // provider both use it.
    val previewView = remember { PreviewView(context) }
    // A single thread analyses frames one at a time; it is shut down when the preview leaves
    // composition.
    val analysisExecutor = remember { Executors.newSingleThreadExecutor() }
    val resolutionSelector = remember(captureAspectRatio) {
        ResolutionSelector.Builder()
            .setAspectRatioStrategy(
                AspectRatioStrategy(captureAspectRatio, AspectRatioStrategy.FALLBACK_RULE_AUTO)
            )
            .build()
    }
    val imageCapture = remember(resolutionSelector) {
        ImageCapture.Builder()
            .setResolutionSelector(resolutionSelector)
            .build()
    }

    // The analyzer keeps the onProcessImage given when this effect last ran, until
    // resolutionSelector changes.
    LaunchedEffect(resolutionSelector) {
        // A null provider ends the effect with nothing bound, leaving the preview blank.
        val cameraProvider = getCameraProvider(context) ?: return@LaunchedEffect
        val preview = Preview.Builder()
            .setResolutionSelector(resolutionSelector)
            .build()
            .also { it.setSurfaceProvider(previewView.surfaceProvider) }
        // KEEP_ONLY_LATEST drops frames that arrive while one is still open, so a frame that is
        // never closed stops the stream.
        val analysis = ImageAnalysis.Builder()
            .setResolutionSelector(resolutionSelector)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also { it.setAnalyzer(analysisExecutor) { image -> onProcessImage(image) } }
        try {
            // Unbinding first removes use cases from an earlier run, so a rebind after a ratio
            // change does not conflict with them.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                CameraSelector.DEFAULT_FRONT_CAMERA,
                preview,
                analysis,
                imageCapture,
            )
        } catch (e: Exception) {
            // A failed bind is only logged.
            NostraLogger.log("SelfieCameraPreview", "Camera bind failed: ${e.message}")
        }
    }

    DisposableEffect(Unit) {
        onDispose { analysisExecutor.shutdown() }
    }

    // Keyed on both inputs: a capture fires when onCaptureClick is true with options set, and
    // another needs the flag to go false and back, or new options.
    LaunchedEffect(onCaptureClick, outputFileOptions) {
        if (onCaptureClick && outputFileOptions != null) {
            // The main executor runs the callbacks on the UI thread, so onCapture may update
            // Compose state directly.
            imageCapture.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        onCapture()
                    }

                    // On failure onCapture is not called; only a log line records it.
                    override fun onError(exception: ImageCaptureException) {
                        NostraLogger.log("SelfieCameraPreview", "Capture failed: ${exception.message}")
                    }
                }
            )
        }
    }

    Box(Modifier.fillMaxSize()) {
        AndroidView(
            factory = { previewView },
            modifier = Modifier.fillMaxSize(),
        )
        // A 60% black scrim with a spinner hides the live preview while isCapturing holds.
        if (isCapturing) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.6f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = Color.White)
            }
        }
    }
}
