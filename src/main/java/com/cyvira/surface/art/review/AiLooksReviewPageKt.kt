/*
 * Renders a review screen for one image, given by uri, and sends its button presses back to the
 * caller. AiLooksReviewPage collects the view model's UI state and turns a use-photo press into a
 * validate call for the uri. It calls onValidated once that state reaches VALIDATION_SUCCESS.
 * AiLooksReviewContent stacks the app bar, a fading header, the image and the bottom controls, and
 * each child reads the same uiProgressState. Leaving NO_STATE fades the header out, widens the
 * image's side padding and slides the image and bottom controls down.
 */
@file:JvmName("AiLooksReviewPageKt")

package com.cyvira.surface.art.review

import com.cyvira.surface.art.R
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvira.common.theme.coreui.commons.Accent
import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.common.theme.coreui.commons.Neutral
import com.cyvira.common.theme.coreui.commons.Primary
import com.cyvira.common.theme.coreui.commons.White
import com.cyvira.common.theme.coreui.text.BodySmall
import com.cyvira.common.theme.coreui.text.headlineXL
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge
import com.cyvira.common.utils.imageutils.loadImageComposable
import com.cyvira.surface.art.commons.TopAppBarCenterText
import com.cyvira.surface.art.review.models.AiLooksReviewUiState
import com.cyvira.surface.art.review.models.ReviewState
import com.cyvira.surface.art.review.models.UserImageSelectionScreenType
import com.cyvira.surface.art.review.vm.AiLooksReviewViewModel
import kotlinx.coroutines.delay

@Composable
fun AiLooksReviewPage(
    viewModel: AiLooksReviewViewModel,
    uri: Uri,
    screenType: UserImageSelectionScreenType,
    onSelect: (Boolean) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onValidated: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // changes made while the screen is stopped show up when it returns.
    val uiState by viewModel.readOnlyUiState.collectAsStateWithLifecycle()
    // The outcome of validate is not read here; it comes back through uiState.uiProgressState,
    // which the effect below watches.
    val onNext = {
        viewModel.validate(uri)
    }
    // Keyed on the progress state, so onValidated fires once per change into VALIDATION_SUCCESS,
    // not on every recomposition that still holds that value.
    LaunchedEffect(uiState.uiProgressState) {
        if (uiState.uiProgressState == ReviewState.VALIDATION_SUCCESS) {
            onValidated()
        }
    }
    // onSelect is passed down as the retake-photo action and onRetry as the take-selfie action.
    AiLooksReviewContent(uiState, uri, screenType, onNext, onSelect, onBack, onRetry)
}

@Composable
fun ReviewImage(
    modifier: Modifier,
    state: AiLooksReviewUiState,
    uri: Uri
) {

    // Drives only the scale animation below. It becomes true 100 ms after first composition
    // whatever the state, while the icon's visibility comes from uiProgressState.
    val showErrorIcon = remember { mutableStateOf(false) }

    // Side padding grows from spacingMedium to spacingXLarge over 600 ms once review leaves
    // NO_STATE, which narrows the image.
    val imgPadding by animateDpAsState(
        targetValue = if (state.uiProgressState == ReviewState.NO_STATE) CommonDimens.spacingMedium
        else CommonDimens.spacingXLarge, tween(600)

        , label = "ReviewImgPaddingHorizontal"
    )

    // Used as the image's width-to-height ratio, not as a graphics scale. Going from 1 to 0.75
    // turns a 300 dp wide square into a 300 by 400 dp frame over 800 ms.
    val scale by animateFloatAsState(
        targetValue = if (showErrorIcon.value) {
            0.75f
        } else {
            1f
        },
        animationSpec = tween(800, easing = FastOutSlowInEasing), label = "ReviewImageScaleAnim"
    )

    Column(modifier = modifier) {
        Box {
            // Padding comes before fillMaxWidth, so the animated padding takes width away from the
            // image. clip and border use the same rounded shape, so the white outline follows the
            // cropped corners.
            loadImageComposable(
                model = uri,
                modifier = Modifier
                    .padding(horizontal = imgPadding)
                    .padding(bottom = CommonDimens.cornerRadius)
                    .fillMaxWidth(1f)
                    .aspectRatio(scale)
                    .clip(RoundedCornerShape(CommonDimens.cornerRadius))
                    .border(CommonDimens.borderWidth, White, RoundedCornerShape(CommonDimens.cornerRadius)),
                contentScale = ContentScale.Crop, onState = { }
            )
            if (state.uiProgressState == ReviewState.VALIDATION_ERROR) {
                // Box stacks its children, so the icon sits over the bottom centre of the image.
                // Color.Unspecified keeps the drawable's own colours.
                Icon(
                    painterResource(R.drawable.nstr_ic_mood), null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .size(CommonDimens.iconSize),
                    tint = Color.Unspecified
                )
            }
        }
        if (state.uiProgressState == ReviewState.VALIDATION_ERROR) {
            // Prefers the specific rejection reason from the state and falls back to a generic
            // error string when there is none.
            val errorMsg =
                state.rejectedImageError ?: stringResource(R.string.nstr_selfie_image_error_desc)
            headlineXL(
                errorMsg,
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = CommonDimens.spacingMedium),
                color = White
            )
            // The extra hint appears only when a specific rejection reason exists, not with the
            // generic message.
            if (state.rejectedImageError != null) {
                NostraTextTitleLarge(
                    stringResource(R.string.nstr_look_for_two_instead),
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = CommonDimens.spacingSmall),
                    color = Neutral
                )
            }
        }
    }

    // Shrinks the image shortly after it is first shown
    LaunchedEffect(true) {
        // The delay lets the first frames draw at ratio 1, so the change to 0.75 is seen as an
        // animation.
        delay(100)
        showErrorIcon.value = true
    }
}

@Composable
fun AiLooksReviewContent(
    state: AiLooksReviewUiState,
    uri: Uri,
    screenType: UserImageSelectionScreenType,
    onNext: () -> Unit,
    onSelect: (Boolean) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    val isReviewStartState = state.uiProgressState == ReviewState.NO_STATE
    // The same offset is applied to the image and to the bottom controls, so both move together
    // and the gap between them stays fixed.
    val offsetForBottomInfo =
        animateDpAsState(
            targetValue = if (isReviewStartState) CommonDimens.spacingXxs else CommonDimens.spacingLarge,
            animationSpec = tween(800),
            label = "ReviewXImgBottomInfoAnim"
        )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Primary, shape = RectangleShape)
    ) {
        TopAppBarCenterText(enabled = true, scrollable = false, transparent = false, onNavigate = onBack)
        // Scrolls vertically so the image and controls stay reachable on short screens.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(CommonDimens.spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ReviewTopInfo(modifier = Modifier, state = state.uiProgressState)
            // translationY is read inside the graphicsLayer block, so each animation frame updates
            // the layer without recomposing. It moves drawing only and does not change layout or
            // scroll extent.
            ReviewImage(
                modifier = Modifier
                    .graphicsLayer { translationY = offsetForBottomInfo.value.toPx() }
                    .fillMaxWidth(1f), state = state, uri = uri
            )
            HandleBottomContent(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .graphicsLayer { translationY = offsetForBottomInfo.value.toPx() },
                uiState = state, onUsePhoto = onNext, onRetakePhoto = onSelect, onTakeSelfie = onRetry
            )
        }
    }
}

@Composable
fun ReviewTopInfo(modifier: Modifier, state: ReviewState) {
    // The value starts at 0, so on first show in NO_STATE the header fades in rather than
    // appearing at once.
    val opacity = remember { Animatable(0f) }

    // Only alpha changes, so the header keeps its space when hidden and the image below does not
    // jump up.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .graphicsLayer { alpha = opacity.value },
        verticalArrangement = Arrangement.spacedBy(CommonDimens.spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        headlineXL(stringResource(R.string.nstr_review_your_picture), color = White)
        BodySmall(
            stringResource(R.string.nstr_serve_looks_description), color = Accent,
            textAlign = TextAlign.Center, maxLines = 2
        )
    }

    // Visible only while the review has not started yet
    LaunchedEffect(state) {
        // NO_STATE maps to 1 and every other state maps to 0.
        val toValue =
            1f.takeIf { state == ReviewState.NO_STATE } ?: 0f
        // A new state restarts the effect and cancels the running animation, so the fade continues
        // from the current opacity.
        opacity.animateTo(toValue, animationSpec = tween(800, easing = FastOutLinearInEasing))
    }
}
