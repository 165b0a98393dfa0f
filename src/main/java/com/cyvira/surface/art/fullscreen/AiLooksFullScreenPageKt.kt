/*
 * Renders a full-screen, swipeable gallery of AI look avatars from AiLooksFullScreenViewModel's
 * state. It adds a page indicator, a top bar and a scrollable row of actions for the avatar being
 * viewed. The page collects the view model's state flow and its one-shot effects: state decides
 * what is drawn, and effects only raise toasts. Copy, set-as-DP, download, share and delete look
 * up the avatar at pagerState.currentPage when tapped, so they act on the visible page. Deletion
 * passes through a confirmation overlay that calls back into the view model, and a loading overlay
 * covers the screen while isActionInProgress is true.
 */
@file:JvmName("AiLooksFullScreenPageKt")

package com.cyvira.surface.art.fullscreen

import com.cyvira.surface.art.R
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvira.common.data.surface_art.AiLooksFullScreenSource
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.theme.coreui.buttons.NostraButtonLargePrimary
import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.commons.OverlayHeavy
import com.cyvira.common.theme.coreui.commons.Primary
import com.cyvira.common.theme.coreui.commons.ScrimLight
import com.cyvira.common.theme.coreui.commons.ShadowSoft
import com.cyvira.common.theme.coreui.commons.Transparent
import com.cyvira.common.theme.coreui.commons.White
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge
import com.cyvira.common.theme.coreui.text.headlineSmall
import com.cyvira.common.utils.imageutils.ImageUtils
import com.cyvira.surface.art.commons.HorizontalSpacerDefault
import com.cyvira.common.utils.imageutils.loadImageComposable
import com.cyvira.surface.art.commons.HorizontalSpacer
import com.cyvira.surface.art.commons.TopAppBarCenterContent
import com.cyvira.surface.art.commons.VerticalWeightSpacer
import com.cyvira.surface.art.fullscreen.models.AiLooksFulscreenUiEffect
import com.cyvira.surface.art.fullscreen.vm.AiLooksFullScreenViewModel
import unnamed.NostraButtonLargeSecondary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun AiLooksFullScreenPage(
    viewModel: AiLooksFullScreenViewModel,
    onBackPress: () -> Unit,
    onDeleteClick: () -> Unit,
    onSetDp: (SurfaceArtAvatar) -> Unit
) {
    // Every later read of uiState.value, including those inside click lambdas, sees the latest
    // state. Collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.state.collectAsStateWithLifecycle()

    // The page count is a lambda that re-reads the avatar list size, so the pager shrinks as
    // avatars are removed without building new pager state. It starts on page 0; the effect below
    // then moves it to the selected page.
    val pagerState =
        rememberPagerState(initialPage = 0) { uiState.value.avatars.size }

    // No avatars left to show, so leave the screen
    if (uiState.value.avatars.isEmpty()) {
        // This check runs before either LaunchedEffect, so if the list is empty on first
        // composition, neither the initial scroll nor the effect collector starts. Returning early
        // also keeps the pager from indexing into an empty list.
        onBackPress()
        return
    }

    // Keyed on Unit, so it runs once when the page enters composition. Later changes to
    // currentIndex do not move the pager. For example, with 5 avatars and currentIndex 2, the
    // screen opens on the third page.
    LaunchedEffect(key1 = Unit) {
        // Start on the currently selected avatar
        pagerState.scrollToPage(uiState.value.currentIndex)
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Collects effects for as long as the page stays in composition, using the context captured
    // when it started. Each effect becomes a short toast. Error shows its own message text; the
    // two success cases use string resources.
    LaunchedEffect(key1 = Unit) {
        viewModel.effects.collect {
            when (it) {
                is AiLooksFulscreenUiEffect.DeleteSuccessToast -> {
                    Toast.makeText(
                        context,
                        context.getString(R.string.ai_look_deleted),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is AiLooksFulscreenUiEffect.Error -> {
                    Toast.makeText(
                        context,
                        it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                AiLooksFulscreenUiEffect.SetDpSuccessToast -> {
                    Toast.makeText(
                        context,
                        context.getString(R.string.ai_look_set_dp_success),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    //Root View
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize()
            .background(Primary)
    ) {
        // Pager view
        HorizontalPager(
            modifier = Modifier.fillMaxSize(),
            state = pagerState
        ) {
            // it is the page index, and that avatar's mediaUrl is handed to the image loader as
            // the model.
            loadImageComposable(model = uiState.value.avatars[it].mediaUrl, modifier = Modifier.fillMaxSize())
        }

        // Count and selection come from pagerState, so the dots follow swipes and shrink along
        // with the list. The 100dp bottom padding lifts the indicator above the action bar.
        PageIndicator(
            modifier = Modifier
                .padding(bottom = 100.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            count = pagerState.pageCount,
            selectedIndex = pagerState.currentPage
        )

        // A gradient strip from ShadowSoft to Transparent across the top edge,
        // CommonDimens.TopShadowHeight tall, drawn behind the app bar.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(CommonDimens.TopShadowHeight)
            .align(Alignment.TopCenter)
            .background(
                Brush.verticalGradient(
                    listOf(
                        ShadowSoft,
                        Transparent
                    )
                )
            ))

        // Back goes to onBackPress and the action slot goes to onDeleteClick. scrollable is true
        // only when the source is AiLooksFullScreenSource.PROFILE.
        TopAppBarCenterContent(
            content = {
                NostraTextTitleLarge(
                    text = stringResource(id = R.string.ai_looks),
                    color = White
                )
            },
            enabled = true,
            scrollable = uiState.value.source == AiLooksFullScreenSource.PROFILE,
            transparent = false,
            onNavigate = onBackPress,
            onAction = onDeleteClick
        )

        // The bottom action bar fades from Transparent to OverlayHeavy. horizontalScroll lets the
        // items scroll sideways when they are wider than the screen.
        Row(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Transparent,
                            OverlayHeavy
                        )
                    )
                )
                .padding(bottom = CommonDimens.MenuBarBottomPadding)
                .fillMaxWidth()
                .height(CommonDimens.MenuBarHeight)
                .align(Alignment.BottomCenter)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // If the clipboard service comes back null, nothing is copied. The clip has a null
            // label and holds the current page's mediaUrl as plain text.
            MenuItem(
                stringResource(R.string.copy_link),
                R.drawable.ic_copy,
                onClick = {
                    val clipboard = context.getSystemService(ClipboardManager::class.java)
                    clipboard?.setPrimaryClip(
                        ClipData.newPlainText(null, uiState.value.avatars[pagerState.currentPage].mediaUrl)
                    )
                })
            // Hands the whole avatar object of the current page to the caller, not just its URL.
            MenuItem(
                stringResource(R.string.set_as_dp),
                R.drawable.ic_profile,
                onClick = {
                    onSetDp(uiState.value.avatars[pagerState.currentPage])
                })
            // Runs only when the current avatar has a non-null mediaUrl; otherwise the tap does
            // nothing.
            MenuItem(
                stringResource(R.string.download),
                R.drawable.ic_download,
                onClick = {
                    uiState.value.avatars[pagerState.currentPage].mediaUrl?.let { ImageUtils.downloadImage(context, it) }
                })
            // The share path fetches the remote URL into a local file off the main thread, then
            // shares it.
            MenuItem(
                stringResource(R.string.share),
                R.drawable.ic_share,
                onClick = {
                    val url = uiState.value.avatars[pagerState.currentPage].mediaUrl
                    scope.launch {
                        // The local file path is fetched on Dispatchers.IO through withContext,
                        // and only then is checkPermissionAndShareLocalFile called back on the
                        // scope's own context. url may be null and is passed through unchanged.
                        // The scope comes from rememberCoroutineScope, so a pending share is
                        // cancelled if the page leaves composition.
                        ShareUtilsCompose.checkPermissionAndShareLocalFile(
                            context,
                            withContext(Dispatchers.IO) { ImageUtils.urlToLocalFilePathSync(context, url) }
                        )
                    }
                })
            // Builds an AiLooksFullScreenPageAction from the current state, pager and context at
            // tap time and invokes it at once.
            MenuItem(
                stringResource(R.string.send_by_chat),
                R.drawable.ic_slide_chat,
                onClick = { AiLooksFullScreenPageAction(uiState, pagerState, context, 1).invoke() })
            // Same pattern as the chat item, but this constructor takes context first and has no
            // fourth argument.
            MenuItem(
                stringResource(R.string.create_post),
                R.drawable.ic_edit_post,
                onClick = { AiLooksFullScreenPageAction(context, uiState, pagerState).invoke() })
        }

        // Drawn after the pager and menu, so it sits on top of them. The empty clickable swallows
        // taps, so nothing underneath reacts while an action runs.
        if (uiState.value.isActionInProgress) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.8f))
                    .clickable(onClick = {})
                    .align(Alignment.Center)
            ) {
                // Loading indicator content
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(64.dp)
                        .align(Alignment.Center),
                    color = Color.White
                )
            }
        }

        // The dialog shows only when the confirmation flag is set and no action is running. Once
        // isActionInProgress turns true, it gives way to the loading overlay above. If the flag is
        // still set when the action ends, the dialog comes back.
        if (uiState.value.showDeleteConfirmationDialog) {
            if (!uiState.value.isActionInProgress) {
                // Same 80% black input-blocking backdrop as the loading overlay, so taps outside
                // the card are ignored rather than dismissing it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.8f))
                        .clickable(onClick = {})
                        .align(Alignment.Center)
                ) {
                    // The background and border share one rounded shape. The last padding comes
                    // after the border, so the text and buttons sit inset inside the outline.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .padding(horizontal = CommonDimens.DialogHorizontalPadding)
                            .background(
                                color = NostraColor.Surface,
                                shape = RoundedCornerShape(CommonDimens.spacingMedium)
                            )
                            .border(
                                width = CommonDimens.borderWidth,
                                color = NostraColor.Divider,
                                shape = RoundedCornerShape(CommonDimens.spacingMedium)
                            )
                            .padding(CommonDimens.DialogPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        headlineSmall(
                            text = stringResource(id = R.string.ai_looks_confirmation),
                            modifier = Modifier
                                .align(
                                    Alignment.CenterHorizontally
                                ),
                            textAlign = TextAlign.Center,
                            color = Color.White
                        )

                        HorizontalSpacer(height = CommonDimens.spacingSmall)

                        // Capped at 3 lines, so a longer translation is cut off.
                        BodyMedium(
                            text = stringResource(id = R.string.ai_looks_confirmation_description),
                            modifier = Modifier
                                .align(
                                    Alignment.CenterHorizontally
                                ),
                            textAlign = TextAlign.Center,
                            color = NostraColor.TextSecondary,
                            maxLines = 3
                        )
                        HorizontalSpacer(height = CommonDimens.spacingMedium)

                        // Cancel and Delete split the width equally through weight 0.5 each, with
                        // the default spacer between them. Delete writes the pager's current page
                        // into the view model before calling deleteCurrentAvatar. That way the
                        // stored index matches the page shown at the tap, not the one set when the
                        // screen opened.
                        Row(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            NostraButtonLargePrimary(
                                modifier = Modifier.weight(0.5f),
                                text = stringResource(R.string.cancel),
                                onClick = {
                                    viewModel.setActionInProgress(false)
                                }
                            )
                            HorizontalSpacerDefault()
                            // Deletes the avatar on the page the pager shows.
                            NostraButtonLargeSecondary(
                                modifier = Modifier.weight(0.5f),
                                text = stringResource(R.string.delete),
                                onClick = {
                                    viewModel.setCurrentIndex(pagerState.currentPage)
                                    viewModel.deleteCurrentAvatar()
                                }
                            )
                        }
                    }
                }
            }
        }
    }



}

/**
 * Draws one dot per page, and the selected one is stretched into a pill. Example: count 3 and
 * selectedIndex 1 give widths 4, 16 and 4dp, each followed by a 6dp gap, for a row 42dp wide.
 */
@Composable
fun PageIndicator(
    modifier: Modifier,
    count: Int,
    selectedIndex: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 6dp spacer follows every dot, including the last, so the row carries 6dp of trailing
        // space and sits slightly left of centre.
        repeat(count) { index ->
            val selected = index == selectedIndex
            val color = if (selected) White else ScrimLight
            // All dots are 4dp tall. Unselected ones are 4dp wide and clipped to a circle; the
            // selected one is 16dp wide with rounded corners. The inner padding has no content to
            // offset, so it does not change the drawn size.
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .width(if (selected) 16.dp else 4.dp)
                    .clip(
                        if (selected) RoundedCornerShape(CommonDimens.spacingSmall) else CircleShape
                    )
                    .background(color)
                    .padding(4.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
    }
}

/**
 * icon must be a drawable resource id. Because padding is applied before clickable, the
 * spacingSmall margin lies outside the tap area.
 */
@Composable
fun MenuItem(
    name: String,
    icon: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(CommonDimens.spacingSmall)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services read only the text label below the
        // icon.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
        HorizontalSpacer(height = CommonDimens.spacingSmall)
        NostraTextTitleLarge(
            text = name,
            color = White
        )
    }
}
