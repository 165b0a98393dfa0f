/*
 * Draws the looks generation flow from the view model's state: the page collects
 * GenerationProgressUiState, passes it to GenerationView, and stacks a countdown and a
 * trials-exhausted sheet over it. GenerationView shows a retry bar for ERROR and the progress
 * content otherwise, adding more and done buttons on SUCCESS. A tap on a look goes back to the
 * view model through onItemClicked, while more, retry and done leave through the fragment
 * callbacks, so every state change reaches the page as a new emission of uiStateFlow.
 */
package com.cyvira.surface.art.generation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.theme.coreui.buttons.NostraButtonLargePrimary
import com.cyvira.common.theme.coreui.commons.Accent
import com.cyvira.common.theme.coreui.commons.White
import com.cyvira.common.theme.coreui.text.BodySmall
import com.cyvira.common.utils.imageutils.loadImageComposable
import com.cyvira.surface.art.R
import com.cyvira.surface.art.commons.TopAppBarCenterText
import com.cyvira.surface.art.generation.data.model.AvatarContentState
import com.cyvira.surface.art.generation.data.model.GenerationProgressUiState
import com.cyvira.surface.art.generation.vm.AiLooksGenerationViewModel
import com.cyvira.surface.art.videogalleryPicker.components.GenerationTrialsExhaustedBottomSheet

/**
 * The generation screen: while the looks are made a countdown runs (restarted by the view model
 * until the job is done), then the looks are shown with "more" and "done".
 * [onUpdateArgument] runs one of the fragment's actions (3 back, 4 create more looks);
 * [argument] is the generation job id.
 */
@Composable
fun AiLooksGenerationProgressPage(
    viewModel: AiLooksGenerationViewModel,
    creationSource: AiLooksCreationSource,
    onBackPressed: () -> Unit,
    onUpdateArgument: (Int) -> Unit,
    completeAiLooksGeneration: () -> Unit,
    argument: String,
) {
    // Collects only while the lifecycle is at least STARTED; each new state recomposes the whole
    // page.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // A Box so the countdown and the sheet can overlay the content, both pinned to the bottom.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Retry and more both become onUpdateArgument(4), so a retry after an error asks for looks
        // the same way as more.
        GenerationView(
            uiState = uiState,
            creationSource = creationSource,
            onBackPressed = onBackPressed,
            onItemClicked = { position -> viewModel.onItemClicked(position) },
            onMoreClicked = { onUpdateArgument(4) },
            onDoneClicked = completeAiLooksGeneration,
        )
        // Composed only while generating, so the finished and error screens show no countdown.
        if (uiState.uiProgressState == AvatarContentState.GENERATING_LOOKS) {
            // The countdown restarts whenever the view model moves endTime on.
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 48.dp)
            ) {
                GenerationCountDown(
                    remainingMillis = uiState.endTime,
                    onFinished = ViewModelAction(viewModel, 0),
                )
            }
        }
        // Drawn after the countdown, so the sheet sits above it when both show.
        if (uiState.showTrialsExhaustedDialog) {
            GenerationTrialsExhaustedBottomSheet(
                modifier = Modifier.align(Alignment.BottomCenter),
                resetInHours = uiState.resetInHours,
                onButtonClick = ViewModelAction(viewModel, 1),
            )
        }
    }
}

/**
 * Top bar and the content for the current state; [onMoreClicked] starts a new job for the same
 * draft, [onDoneClicked] hands the looks back to the caller.
 */
@Composable
fun GenerationView(
    uiState: GenerationProgressUiState,
    creationSource: AiLooksCreationSource,
    onBackPressed: () -> Unit,
    onItemClicked: (Int) -> Unit,
    onMoreClicked: () -> Unit,
    onDoneClicked: () -> Unit,
) {
    // Children are centred horizontally; the top bar and logo stay fixed while the content below
    // them changes.
    Column(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopAppBarCenterText(
            transparent = false,
            onNavigate = onBackPressed,
        )
        LogoImage(Modifier.padding(top = 8.dp))
        // ERROR replaces the looks; the two equal weights centre the retry bar in the height left
        // below the logo.
        when (uiState.uiProgressState) {
            AvatarContentState.ERROR -> {
                Spacer(Modifier.weight(1f))
                ErrorRetryBar(onRetry = onMoreClicked, modifier = Modifier.fillMaxWidth())
                Spacer(Modifier.weight(1f))
            }
            else -> {
                // The bar has only two values: with four avatars it reads 0 of 4 (empty) while
                // generating and 4 of 4 (full) once SUCCESS arrives.
                val isDone = uiState.uiProgressState == AvatarContentState.SUCCESS
                // The weight makes the content take the height not used by the top bar, logo and
                // button row.
                GenerationProgressContent(
                    modifier = Modifier.weight(1f),
                    creationSource = creationSource,
                    uiState = uiState,
                    currentStep = if (isDone) uiState.avatars.size else 0,
                    totalSteps = uiState.avatars.size,
                    onAction = onDoneClicked,
                    onUpdate = onItemClicked,
                )
                // The buttons appear only on SUCCESS; while generating, the screen offers only
                // back and taps on looks.
                if (isDone) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Equal weights split the row width between the two buttons.
                        NostraButtonLargePrimary(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.ai_looks_generate_more),
                            onClick = onMoreClicked,
                        )
                        // Same callback as a tap on the selected look.
                        NostraButtonLargePrimary(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.ai_looks_done),
                            onClick = onDoneClicked,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The looks in a row: placeholders with a spinner while generating, the images once done. A tap
 * selects a look ([onUpdate] with its position), a tap on the selected one is [onAction] (done);
 * [currentStep] of [totalSteps] fills the bar.
 */
@Composable
fun GenerationProgressContent(
    modifier: Modifier,
    creationSource: AiLooksCreationSource,
    uiState: GenerationProgressUiState,
    currentStep: Int,
    totalSteps: Int,
    onAction: () -> Unit,
    onUpdate: (Int) -> Unit,
) {
    // Remembered so the scroll position survives recomposition and the effect below can drive it.
    val listState = rememberLazyListState()
    // Re-runs whenever shouldScroll or lastPosition changes; a change to the avatar list alone
    // does not scroll.
    LaunchedEffect(uiState.shouldScroll, uiState.lastPosition) {
        // The empty check is needed because coerceIn(0, -1) would throw IllegalArgumentException.
        if (uiState.shouldScroll && uiState.avatars.isNotEmpty()) {
            // Clamps the target: lastPosition 7 with 4 avatars scrolls to index 3, and -1 scrolls
            // to 0.
            listState.animateScrollToItem(uiState.lastPosition.coerceIn(0, uiState.avatars.size - 1))
        }
    }
    Column(
        modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Row(
            Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = progressPageLambda,
        )
        Spacer(Modifier.height(16.dp))
        // The lambda form reads progress at draw time; totalSteps 0 gives 0 instead of 0/0, which
        // would be NaN.
        LinearProgressIndicator(
            progress = { if (totalSteps > 0) currentStep.toFloat() / totalSteps else 0f },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            color = White,
        )
        Spacer(Modifier.height(24.dp))
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // Selection exists only on SUCCESS, so while generating every tap goes to onUpdate
            // with its index.
            itemsIndexed(uiState.avatars) { index, avatar ->
                val selected = uiState.uiProgressState == AvatarContentState.SUCCESS && index == uiState.lastPosition
                // Clip comes before background and border so the grey fill and the white outline
                // share the rounded corners; clickable after them makes the whole card tappable.
                Box(
                    Modifier
                        .height(280.dp)
                        .aspectRatio(0.7f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.DarkGray)
                        .then(if (selected) Modifier.border(2.dp, White, RoundedCornerShape(16.dp)) else Modifier)
                        .clickable { if (selected) onAction() else onUpdate(index) },
                    contentAlignment = Alignment.Center,
                ) {
                    // A null or empty URL shows the spinner placeholder instead of an image.
                    if (avatar.mediaUrl.isNullOrEmpty()) {
                        LottieLoadingIndicator()
                    } else {
                        loadImageComposable(
                            model = avatar.mediaUrl,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The countdown to [remainingMillis] (a time stamp), calling [onFinished] when it runs out.
 */
@Composable
fun GenerationCountDown(
    remainingMillis: Long,
    onFinished: () -> Unit,
) {
    // Delegates entirely to showCountDownText, with white text.
    showCountDownText(remainingMillis, White, onFinished)
}

/**
 * The Nostra logo shown under the top bar.
 */
@Composable
fun LogoImage(modifier: Modifier) {
    // Unspecified tint keeps the drawable's own colours instead of Icon's default content-colour
    // tint.
    Icon(
        painter = painterResource(R.drawable.ic_logo_nostra_group),
        contentDescription = null,
        modifier = modifier,
        tint = Color.Unspecified,
    )
}

/**
 * The error message with a "try again" button that asks for the looks once more.
 */
@Composable
fun ErrorRetryBar(onRetry: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Accent colour sets the message apart from the white text elsewhere on the screen.
        BodySmall(
            text = stringResource(R.string.ai_looks_error_something_went_wrong),
            color = Accent,
            modifier = Modifier.padding(horizontal = 24.dp),
        )
        Spacer(Modifier.height(24.dp))
        // Full width minus 24 dp on each side, matching the message padding.
        NostraButtonLargePrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.try_again),
            onClick = onRetry,
        )
    }
}

/**
 * The spinner shown in place of a look that is still being made.
 */
@Composable
fun LottieLoadingIndicator() {
    // No progress value is given, so the indicator spins indefinitely.
    CircularProgressIndicator(color = White)
}
