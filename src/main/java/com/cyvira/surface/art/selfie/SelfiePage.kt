/*
 * Lays out the selfie screen as a top bar, a weighted camera area with the error banner over the
 * preview, and a bottom bar, all driven by SelfieViewModel's uiState. SelfieScreen wraps view
 * model calls as callbacks, collects state in a lifecycle-aware way, and passes the current value
 * to SelfiePage and SelfieBottomBar. Frames from the preview and capture presses both go to
 * viewModel.onCaptureClick, one with an ImageProxy and one with null.
 */
package com.cyvira.surface.art.selfie

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.camera.core.ImageProxy
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvira.common.theme.coreui.commons.Black
import com.cyvira.surface.art.R
import com.cyvira.surface.art.commons.TopAppBarCenterText
import com.cyvira.surface.art.selfie.models.SelfiePageUiState
import com.cyvira.surface.art.selfie.vm.SelfieViewModel

/**
 * Stateless; it renders whatever state it gets and forwards user actions through the callbacks.
 */
@Composable
fun SelfiePage(
    modifier: Modifier,
    state: SelfiePageUiState,
    onProcessImage: (ImageProxy) -> Unit,
    onCapture: () -> Unit,
    onRetry: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // isCapturing is true once any URI is selected; for example, a null selectedImageUri gives
        // false.
        SelfieCameraPreview(
            captureAspectRatio = state.captureAspectRatio,
            onCaptureClick = state.onCaptureClick,
            isCapturing = state.selectedImageUri != null,
            outputFileOptions = state.outputFileOptions,
            onProcessImage = onProcessImage,
            onCapture = onCapture,
            onRetry = onRetry,
        )

        // Declared after the preview so the banner is drawn on top of it.
        ScanErrorNudge(prompt = state.errorPrompt)
    }
}

@Composable
fun SelfieScreen(viewModel: SelfieViewModel, onBackPressed: () -> Unit) {
    // Frames from the preview reach the view model together with their ImageProxy.
    val onProcessImage = { imageProxy: ImageProxy ->
        viewModel.onCaptureClick(imageProxy)
    }
    // Read during composition because the bottom bar action and the settings intent both need a
    // Context.
    val context = LocalContext.current
    val onBottomBarClick = {
        viewModel.onHandleOnClickBottomBarAction(context)
    }

    // The capture button reuses the same entry point but passes no frame.
    val onCapture = { viewModel.onCaptureClick(null) }
    // Opens this app's system settings page.
    val onRetry = {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }

    // Collection pauses while the lifecycle is below STARTED, and each new value recomposes the
    // screen.
    val state =  viewModel.uiState.collectAsStateWithLifecycle()

    // Padding by the system bar insets keeps the content clear of the status and navigation bars.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .padding(WindowInsets.systemBars.asPaddingValues())
            .background(Black, shape = RectangleShape)
    ) {
        TopAppBarCenterText(
            title = stringResource(R.string.take_a_selfie),
            transparent = false,
            onNavigate = onBackPressed
        )

        // weight(1f) gives the page all the height left after the top and bottom bars are
        // measured.
        SelfiePage(
            modifier = Modifier.weight(1f),
            state = state.value,
            onProcessImage = onProcessImage,
            onCapture = onCapture,
            onRetry = onRetry,
        )

        // Receives the same state snapshot as the page, so both sections stay consistent within a
        // frame.
        SelfieBottomBar(
            onActionClick = onBottomBarClick,
            state = state.value
        )
    }
}
