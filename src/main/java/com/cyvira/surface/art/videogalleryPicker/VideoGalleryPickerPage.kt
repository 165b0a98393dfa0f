/*
 * Draws the screen that offers a camera scan or a gallery pick: VideoGalleryPickerScreen reads the
 * view model's uiState and lays out a black column of top bar, logo, animation and
 * ScanPromptContent, which holds the headline, the instructions and the two buttons. All clicks go
 * out through the callback parameters, and this code keeps no state of its own. Over the column it
 * can draw one of two dimmed full-screen layers: a progress spinner while loading, or the
 * trials-exhausted sheet. The spinner always takes precedence.
 */
package com.cyvira.surface.art.videogalleryPicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvira.common.theme.coreui.buttons.NostraButtonLargePrimary
import com.cyvira.common.theme.coreui.commons.Accent
import com.cyvira.common.theme.coreui.commons.Black
import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.commons.White
import com.cyvira.common.theme.coreui.text.BodySmall
import com.cyvira.common.theme.coreui.text.headlineXL
import com.cyvira.common.widgets.lottie.LottieAnimationComposable
import com.cyvira.surface.art.R
import com.cyvira.surface.art.commons.TopAppBarCenterText
import com.cyvira.surface.art.commons.VerticalSpacer
import com.cyvira.surface.art.commons.VerticalWeightSpacer
import com.cyvira.surface.art.videogalleryPicker.components.GenerationTrialsExhaustedBottomSheet
import com.cyvira.surface.art.videogalleryPicker.viewmodel.VideoGalleryPickerViewModel
import unnamed.NostraButtonLargeSecondary
import unnamed.secondaryButtonColors

/**
 * Each callback is only forwarded to a child. The screen itself decides nothing but which overlay
 * to show, based on state.isLoading and state.showTrialsExhaustedDialog.
 */
@Composable
fun VideoGalleryPickerScreen(
    viewModel: VideoGalleryPickerViewModel,
    onBackPressed: () -> Unit,
    onStartScanClicked: () -> Unit,
    onGalleryClicked: () -> Unit,
    onGenerationTrialsExhausted: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // changes made while the screen is in the background show up when it returns.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Box stacks its children in order, so the overlays declared after the Column are drawn over
    // it.
    Box(
        Modifier
            .fillMaxSize()
            .background(Black),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .background(Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TopAppBarCenterText(
                transparent = false,
                onNavigate = onBackPressed,
            )
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(10.dp))

            Icon(
                painter = painterResource(R.drawable.ic_logo_nostra_group),
                contentDescription = null,
                tint = Color.Unspecified,
            )

            // Takes a small share of the free height above the animation.
            VerticalWeightSpacer()

            // The animation is the second argument (a raw resource id).
            LottieAnimationComposable(
                Modifier.size(200.dp),
                R.raw.anim_scan_desc,
            )

            // weight(1f) is a ColumnScope modifier, so it must be built here inside the Column. It
            // makes the prompt split the leftover height with VerticalWeightSpacer according to
            // their weights.
            val contentModifier = Modifier.weight(1f)

            ScanPromptContent(
                modifier = contentModifier,
                onStartScanClicked = onStartScanClicked,
                onGalleryClicked = onGalleryClicked,
            )
        }
        if (state.isLoading) {
            // The empty click handler keeps touches from reaching the content underneath
            Box(
                Modifier
                    .background(Color.Black.copy(alpha = 0.8f))
                    .fillMaxSize()
                    .clickable(onClick = {}),
                contentAlignment = Alignment.TopStart,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(64.dp)
                        .align(Alignment.Center),
                    color = Color.White,
                )
            }
        }
        // Requiring !isLoading means the sheet waits until loading ends. When both flags are true,
        // only the spinner layer is drawn.
        if (state.showTrialsExhaustedDialog && !state.isLoading) {
            // As with the loading layer, the empty click handler stops taps from reaching the
            // buttons below, so only the sheet's own button responds.
            Box(
                Modifier
                    .background(Color.Black.copy(alpha = 0.8f))
                    .fillMaxSize()
                    .clickable(onClick = {}),
                contentAlignment = Alignment.TopStart,
            ) {
                // The sheet sits at the bottom of the dimmed layer and gets resetInHours straight
                // from state.
                GenerationTrialsExhaustedBottomSheet(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    resetInHours = state.resetInHours,
                    onButtonClick = onGenerationTrialsExhausted
                )
            }
        }
    }
}

@Composable
fun ScanPromptContent(
    onStartScanClicked: () -> Unit,
    onGalleryClicked: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        headlineXL(
            text = stringResource(R.string.capture_photo_title),
            color = White
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(8.dp))
        // Instructions longer than two lines are cut off because of maxLines = 2.
        BodySmall(
            text = stringResource(R.string.capture_photo_instructions),
            color = Accent,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        // The spacers are given the plain numeric value of the dimension tokens rather than the Dp
        // itself.
        VerticalSpacer(CommonDimens.spacingLarge.value)
        StartScanButton(onStartScanClicked)
        VerticalSpacer(CommonDimens.buttonSpacing.value)
        GalleryButton(onGalleryClicked = onGalleryClicked)
        VerticalSpacer(CommonDimens.spacingLarge.value)
    }
}

@Composable
fun StartScanButton(
    onStartScanClicked: () -> Unit,
) {
    // This button reuses the capture_photo_title string, so it reads the same as the headline
    // above it.
    NostraButtonLargePrimary(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CommonDimens.paddingHorizontal),
        text = stringResource(R.string.capture_photo_title),
        onClick = onStartScanClicked
    )
}

@Composable
fun GalleryButton(
    onGalleryClicked: () -> Unit,
) {
    // Starts from the secondary button colors and replaces only the container color with
    // NostraColor.Warning. The other three fields are copied back to their own values, so they
    // stay unchanged.
    val colors = secondaryButtonColors().run {
        copy(
            containerColor = NostraColor.Warning,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )
    }
    NostraButtonLargeSecondary(
        colors = colors,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CommonDimens.paddingHorizontal),
        text = stringResource(R.string.capture_photo_gallery),
        onClick = onGalleryClicked,
    )
}
