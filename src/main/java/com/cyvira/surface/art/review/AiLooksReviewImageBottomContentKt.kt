/*
 * Renders the bottom of an image review screen, switching between two button choices and a
 * progress display as the review state changes. HandleBottomContent shows one of three
 * AnimatedVisibility blocks by comparing uiProgressState with NO_STATE, VALIDATING or
 * VALIDATION_ERROR; any other value shows none of them. Both button blocks reuse bottomButtons,
 * and the validating block reaches validationProgressBar through validatingContent. User choices
 * leave only through the four callbacks, so the screen moves on only when the caller supplies a
 * new uiState.
 */
@file:JvmName("AiLooksReviewImageBottomContentKt")

package com.cyvira.surface.art.review

import com.cyvira.surface.art.R
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource

import com.selrofen.surface.art.commons.styles.xSmallBodyRegularText
import com.cyvira.common.theme.coreui.buttons.NostraButtonLargePrimary
import com.cyvira.common.theme.coreui.commons.Accent
import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.common.theme.coreui.commons.Success
import com.cyvira.common.theme.coreui.commons.White
import com.cyvira.surface.art.review.models.AiLooksReviewUiState
import com.cyvira.surface.art.review.models.ReviewState

import unnamed.NostraButtonLargeSecondary

/**
 * The retake callback gets false from the first button pair and true from the error pair, so the
 * caller can tell which state asked for a retake.
 */
@Composable
fun HandleBottomContent(
    modifier: Modifier,
    uiState: AiLooksReviewUiState,
    onUsePhoto: () -> Unit,
    onRetakePhoto: (Boolean) -> Unit,
    onTakeSelfie: () -> Unit,
) {
    // Fades the whole bottom area in once it enters the composition.
    val bottomContentAlpha = remember { Animatable(0f) }
    // The alpha is read inside graphicsLayer, so each frame of the 0 to 1 animation changes only
    // the layer's draw alpha rather than recomposing the children.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer { alpha = bottomContentAlpha.value },
        contentAlignment = Alignment.TopStart,
    ) {
        // All three blocks sit in one Box aligned TopStart, so an exiting block and the entering
        // one overlap while their shrink and expand animations run.
        AnimatedVisibility(
            visible = uiState.uiProgressState == ReviewState.NO_STATE,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            bottomButtons(
                modifier = Modifier.padding(horizontal = CommonDimens.contentPadding),
                primaryTextRes = R.string.ai_looks_fullscreen_use_photo,
                secondaryTextRes = R.string.ai_looks_fullscreen_choose_another_photo,
                onPrimaryClick = onUsePhoto,
                onSecondaryClick = { onRetakePhoto(false) }
            )
        }
        AnimatedVisibility(
            visible = uiState.uiProgressState == ReviewState.VALIDATING,
            modifier = Modifier.padding(horizontal = CommonDimens.validationHorizontalPadding),
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            validatingContent(progress = uiState.imageValidationProgress)
        }
        // Only this block fades as well as expands, both over 400 ms, and it leaves with a plain
        // fade and no shrink.
        AnimatedVisibility(
            visible = uiState.uiProgressState == ReviewState.VALIDATION_ERROR,
            enter = fadeIn(animationSpec = tween(400)) + expandVertically(animationSpec = tween(400)),
            exit = fadeOut()
        ) {
            bottomButtons(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = CommonDimens.contentPadding),
                primaryTextRes = R.string.ai_looks_fullscreen_retake_photo,
                secondaryTextRes = R.string.ai_looks_fullscreen_retake_selfie,
                onPrimaryClick = { onRetakePhoto(true) },
                onSecondaryClick = onTakeSelfie
            )
        }
    }
    // The key true never changes, so the fade-in runs once, over 800 ms, when the content first
    // enters the composition, and later uiState changes do not restart it.
    LaunchedEffect(true) {
        bottomContentAlpha.animateTo(
            1f,
            animationSpec = tween(durationMillis = 800, easing = FastOutLinearInEasing)
        )
    }
}

/**
 * Stacks a primary and a secondary full-width button, each labelled from a string resource id and
 * wired straight to its click callback.
 */
@Composable
internal fun bottomButtons(
    modifier: Modifier,
    @StringRes primaryTextRes: Int,
    @StringRes secondaryTextRes: Int,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Puts a fixed gap between the two buttons without adding space above the first or below the
    // last.
    val verticalArrangement = Arrangement.spacedBy(CommonDimens.buttonSpacing)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NostraButtonLargePrimary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = primaryTextRes),
            onClick = onPrimaryClick
        )
        NostraButtonLargeSecondary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = secondaryTextRes),
            onClick = onSecondaryClick
        )
    }
}

/**
 * Shows the progress bar with the checking label under it, passing the raw progress on to be
 * animated by the bar.
 */
@Composable
internal fun validatingContent(progress: Float) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(CommonDimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        validationProgressBar(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            progress = progress
        )
        xSmallBodyRegularText(
            text = stringResource(id = R.string.ai_looks_fullscreen_image_checking),
            color = Accent
        )
    }
}

@Composable
fun validationProgressBar(
    modifier: Modifier,
    progress: Float
) {
    // Each new progress value is eased in over 300 ms from the currently shown value, so a jump
    // from 0.2 to 0.6 is drawn through the widths in between instead of snapping.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 300),
        label = "ValidationProgress"
    )
    val barHeight = CommonDimens.progressBarHeight
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(barHeight))
            .background(Success)
    ) {
        // The fill's width is animatedProgress times the track's width, so 0.5 covers half the
        // track. The track has no height of its own, so it takes this Box's height, and the
        // Success colour shows only where the White fill does not cover it.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = animatedProgress)
                .align(Alignment.CenterStart)
                .height(barHeight)
                .clip(RoundedCornerShape(barHeight))
                .background(White)
        )
    }
}
