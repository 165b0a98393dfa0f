/*
 * Renders the persona picker as a vertical list of trays, each holding a grid of selectable
 * persona tiles, with a continue action after the last tray and an upload sheet overlaid at the
 * bottom. PersonaScreen reads the view model's state and passes the trays, the enabled flag and a
 * click callback down through PersonaListContent to PersonaTray, PersonaGrid and PersonaItem. A
 * tile click travels back up that chain to ActionDispatcher. PersonaListContent owns a remembered
 * list of tray indexes that PersonaTray reads and appends to, so that a tray's entry animation
 * plays at most once.
 */
@file:JvmName("AiLooksPersonaPageKt")

package com.cyvira.surface.art.persona

import com.cyvira.surface.art.R
import actions.ActionDispatcher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import android.net.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selrofen.surface.art.commons.styles.mediumBodyRegularText
import com.cyvira.common.NostraLogger
import com.cyvira.common.theme.coreui.commons.Accent
import com.cyvira.common.theme.coreui.commons.Black
import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.common.theme.coreui.commons.OverlayMedium
import com.cyvira.common.theme.coreui.commons.ScrimLight
import com.cyvira.common.theme.coreui.commons.White
import com.cyvira.common.theme.coreui.text.BodySmall
import com.cyvira.common.theme.coreui.text.headlineXL
import com.cyvira.surface.art.commons.HorizontalSpacer
import com.cyvira.surface.art.persona.models.AiLooksPersonaCollectionData
import com.cyvira.surface.art.persona.models.AiLooksPersonaTrayData
import com.cyvira.surface.art.persona.vm.AiLooksPersonaViewModel
import kotlinx.coroutines.delay

@Composable
fun PersonaScreen(viewModel: AiLooksPersonaViewModel, onGeneratedClicked: () -> Unit) {
    // Collects state only while the lifecycle is at least STARTED, so every read below is
    // recomposed from the latest emission.
    val state by viewModel.state.collectAsStateWithLifecycle()
    Box(modifier = Modifier.fillMaxSize()) {
        PersonaListContent(modifier = Modifier
            .fillMaxWidth(1f)
            .background(Black),
            enabled = state.enableContinueButton,
            personaMap = state.personaList,
            onContinue = onGeneratedClicked,
            onTrayItemClick = remember(viewModel) {
                // Selecting a persona also enables the continue button.
                { index: Int, data: AiLooksPersonaCollectionData, trayData: AiLooksPersonaTrayData ->
                    ActionDispatcher(viewModel, 4).invoke(index, data, trayData)
                    // The lambda must return Unit to match the expected callback type, whatever
                    // the dispatcher call returns.
                    Unit
                }
            })
        // Shown while the photo uploads and when it failed; retry starts the creation again.
        UploadImageBottomSheet(
            modifier = Modifier.align(Alignment.BottomCenter),
            isVisible = (state.showLoader || state.showError) && state.acceptedImageUri != null,
            imageUri = state.acceptedImageUri ?: Uri.EMPTY,
            isLoading = state.showLoader,
            onRetry = onGeneratedClicked)
    }
}

@Composable
fun ContinueButton(modifier: Modifier = Modifier, enabled: Boolean, onClick: () -> Unit) {
    // The whole block fades in and out with enabled, so a disabled button is not shown at all
    // rather than shown greyed.
    AnimatedVisibility(
        visible = enabled,
        enter = fadeIn(initialAlpha = 0f),
        exit = fadeOut()
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Button(
                onClick = { if (enabled) onClick() },
                modifier = modifier
                    .fillMaxWidth(1f)
                    .padding(
                        start = CommonDimens.buttonHorizontalMargin,
                        top = CommonDimens.buttonTopMargin,
                        end = CommonDimens.buttonHorizontalMargin
                    ),
                shape = RoundedCornerShape(CommonDimens.cornerRadius),
                colors = ButtonDefaults.buttonColors(containerColor = White, contentColor = Black),
                contentPadding = PaddingValues(
                    horizontal = CommonDimens.innerPadding,
                    vertical = CommonDimens.edgePadding
                )
            ) {
                Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {}
            }
            HorizontalSpacer(CommonDimens.buttonTextSpacing)
            // The visible label is this text under the button, not content inside it.
            mediumBodyRegularText(stringResource(R.string.ai_looks_persona_continue), color = Accent)
        }
    }

}

@Composable
fun PersonaGrid(
    data: AiLooksPersonaTrayData,
    onTrayItemClick: (
        Int, AiLooksPersonaCollectionData,
        AiLooksPersonaTrayData,
    ) -> Unit
) {

    // Null collections are dropped first, so indexes are positions in the filtered list: for
    // collections [a, null, b], b is passed as index 1, not 2.
    val personas = data.collections.filterNotNull()
    AiLooksPersonaGridItem(
        Modifier.fillMaxWidth(1f),
        verticalSpacing = CommonDimens.itemGap,
        horizontalSpacing = CommonDimens.edgePadding,
        aspectRatio = 0.7f,
        items = ArrayList(personas.mapIndexed { index, item ->
            @Composable {
                PersonaItem(
                    index,
                    item,
                    onTrayItemClick,
                    data
                )
            }
        }),
        personas = personas
    )
}

@Composable
fun PersonaItem(
    index: Int, data: AiLooksPersonaCollectionData,
    onTrayItemClick: (
        Int, AiLooksPersonaCollectionData,
        AiLooksPersonaTrayData,
    ) -> Unit, tray: AiLooksPersonaTrayData
) {
    // Runs on every composition of the tile, including recompositions when the selection changes.
    NostraLogger.log(
        "sa_nostra",
        " collection item  ${data.title} ${data.selected} ${data.id}"
    )
    val selected = data.selected
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(CommonDimens.cornerRadius))
            .clickable(onClick = remember(index, onTrayItemClick, data, tray) { {
                onTrayItemClick(index, data, tray)
            } })
            .border(
                width = CommonDimens.borderWidth, brush = if (selected) Brush.verticalGradient(
                    listOf(
                        White,
                        White
                    )
                ) else Brush.verticalGradient(
                    listOf(
                        ScrimLight,
                        OverlayMedium
                    )
                ), shape = RoundedCornerShape(CommonDimens.cornerRadius)
            )
            .padding(
                horizontal = CommonDimens.itemHorizontalPadding,
                vertical = CommonDimens.innerPadding
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // painterResource takes data.iconUrl as a resource id, not as a web address.
        Icon(
            painterResource(data.iconUrl),
            "",
            modifier = Modifier
                .size(40.dp)
                .scale(if (selected) 1.1f else 1f),
            tint = Color.Unspecified
        )
        HorizontalSpacer(CommonDimens.innerPadding)
        BodySmall(
            data.title,
            modifier = Modifier
                .alpha(
                    if (selected) 1f else 0.6f
                )
                .scale(if (selected) 1.1f else 1f),
            color = White, textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PersonaListContent(
    modifier: Modifier,
    enabled: Boolean,
    personaMap: List<AiLooksPersonaTrayData>,
    onContinue: () -> Unit,
    onTrayItemClick: (
        Int, AiLooksPersonaCollectionData,
        AiLooksPersonaTrayData,
    ) -> Unit
) {

    val scrollState = rememberLazyListState()
    // A plain list, not state: changing it triggers no recomposition. Because it is remembered
    // here, it outlives the tray items that the lazy list disposes when they scroll away.
    val selectedTrays = remember { ArrayList<Int>() }
    // Wraps the caller's callback and is rebuilt only when that callback changes, so the per-tray
    // lambdas remembered below stay stable.
    val localOnTrayItemClick = remember(
        onTrayItemClick
    ) { { index: Int, data: AiLooksPersonaCollectionData, trayData: AiLooksPersonaTrayData ->
        onTrayItemClick(
            index,
            data,
            trayData
        )
    } }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = scrollState,
        contentPadding = PaddingValues(
            CommonDimens.edgePadding, vertical = CommonDimens.listVerticalPadding
        ),
        reverseLayout = false,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            itemsIndexed(personaMap) { index, tray ->
                val temporarySelectTray = remember { mutableStateOf(tray.collections.any { it?.selected == true }) }
                // Keys the tray's content by tray id, so its remembered animation state follows
                // the tray rather than its position.
                key(tray.id) {
                    PersonaTray(
                        index,
                        tray,
                        remember(localOnTrayItemClick) { { index: Int, persona: AiLooksPersonaCollectionData, currentTray: AiLooksPersonaTrayData ->
                            temporarySelectTray.value = true
                            localOnTrayItemClick(
                                index,
                                persona,
                                currentTray
                            )
                        } },
                        selectedTrays
                    )
                }
            }
            item {
                // Placed as the last list item, so it scrolls with the trays instead of being
                // pinned.
                ContinueButton(enabled = enabled, onClick = onContinue)
            }
        }
    )
}

@Composable
internal fun PersonaTray(
    index: Int,
    data: AiLooksPersonaTrayData,
    onTrayItemClick: (
        Int, AiLooksPersonaCollectionData,
        AiLooksPersonaTrayData,
    ) -> Unit, selectedTrays: ArrayList<Int>
) {
    // Only the first three trays animate in, and each of them only the first time it is shown.
    val isVisible = remember { mutableStateOf(selectedTrays.contains(index)) }
    // Trays at index 3 or higher always target the visible offset and full opacity. For index 1 on
    // first display, both start hidden, then move to the visible values over 400 ms once the
    // effect below flips isVisible.
    val targetY = if (isVisible.value || index > 2) CommonDimens.trayVisibleOffset else CommonDimens.trayHiddenOffset
    val targetAlpha = if (isVisible.value || index > 2) 1f else 0f

    val animatedY by animateDpAsState(
        targetValue = targetY,
        animationSpec = tween(400, easing = FastOutSlowInEasing),
        label = ""
    )

    val animatedAlpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(400, easing = FastOutSlowInEasing),
        label = ""
    )
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .graphicsLayer {
                // Applied in the graphics layer, so the slide and fade change only drawing, not
                // the tray's measured size or position in the list.
                translationY = animatedY.toPx()
                alpha = animatedAlpha
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the first tray carries the page description above its title.
        if(index == 0) {
            BodySmall(
                stringResource(R.string.persona_description),
                color = Accent
            )
            HorizontalSpacer(CommonDimens.itemGap)
        }
        headlineXL(data.trayTitle, color = White)
        // A null, empty or blank description is skipped together with its spacer.
        if(data.trayDescription.isNullOrBlank() == false) {
            HorizontalSpacer(CommonDimens.itemGap)
            mediumBodyRegularText(data.trayDescription ?: "", color = Accent)
        }
        HorizontalSpacer(CommonDimens.innerPadding)
        // Tile clicks go straight down to the grid with this tray's data attached.
        PersonaGrid(data, onTrayItemClick)
    }
    // Keyed on isVisible, so it runs once on entry and again after the flip to true. The second
    // run finds the index already recorded and adds nothing.
    LaunchedEffect(isVisible.value) {
        // The short delay lets the hidden values be drawn first, so the change to visible is
        // animated rather than applied at once.
        delay(100)
        isVisible.value = true
        if(!selectedTrays.contains(index)) {
            // Recording the index is what makes later compositions of this tray start visible.
            selectedTrays.add(index)
        }
    }
}

/**
 * Picked photos in a row of tiles drawn by [itemContent], with an "add" tile first when
 * [showPlaceholder] is set.
 */
@Composable
fun PersonaImageGrid(
    modifier: Modifier,
    showPlaceholder: Boolean,
    images: List<Uri>,
    onAdd: () -> Unit,
    itemContent: @Composable (Uri) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The add tile comes before the photos and is fixed at 72 dp with 8 dp corners; tapping it
        // calls onAdd.
        if (showPlaceholder) {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.DarkGray)
                    .clickable(onClick = onAdd),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = "+", color = Color.White)
            }
        }
        // Each photo is drawn in list order by the caller's content, spaced 8 dp apart, with no
        // keys tying composition state to a particular Uri.
        images.forEach { itemContent(it) }
    }
}
