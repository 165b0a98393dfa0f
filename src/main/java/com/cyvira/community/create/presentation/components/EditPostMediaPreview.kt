/*
 * Shows a post's media for editing: a large preview of the selected item with Remove and Replace
 * controls, and, when there is more than one item, a horizontal strip of thumbnails followed by an
 * add tile. The selected index is one saveable int state, and the same holder is handed to every
 * strip entry so a tap there switches the large preview. The callbacks only report indexes, so the
 * caller owns the list and must pass the updated list back in. For videos, VideoPreview draws a
 * play button over the thumbnail and, once it is pressed, a PlayerView bound to the one remembered
 * ExoPlayerManager; UpdateCurrentlyPlayingItem starts or stops playback whenever the playing item
 * changes.
 */
package com.cyvira.community.create.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import com.cyvira.common.presentation.ui.widgets.exoplayer.ExoPlayerManager
import com.cyvira.common.presentation.ui.widgets.exoplayer.ExoPlayerManager.Companion.play
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.CtaMedium
import com.cyvira.common.utils.OnLifecycleEvent
import com.cyvira.common.utils.imageutils.loadImageComposable
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.community.data.model.post.PostMediaType

@Composable
fun EditPostMediaPreview(
    mediaItems: List<PostMedia>,
    onAddMediaItem: () -> Unit,
    onReplaceMediaItem: (Int) -> Unit,
    onRemoveMediaItem: (Int) -> Unit
) {
    // All state below is remembered inside this branch, so it is dropped when the list becomes
    // empty, and the selection starts again at 0 when media returns.
    if (mediaItems.isNotEmpty()) {

        val context = LocalContext.current
        val exoPlayerManager = remember { mutableStateOf(ExoPlayerManager(context)) }
        // rememberSaveable keeps the selection across configuration changes; the holder itself,
        // not just its value, is passed to the strip so both sides write the same state.
        val currentIndexState = rememberSaveable { mutableIntStateOf(0) }
        var currentIndex by currentIndexState

        Column(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .fillMaxWidth()
            .border(1.dp, NostraColor.Warning, RoundedCornerShape(16.dp))
            .background(
                Color.Black.copy(alpha = .05f),
                RoundedCornerShape(16.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The index can point past the end briefly after a removal, so getOrNull yields a
                // null model rather than crashing.
                val currentMedia = mediaItems.getOrNull(currentIndex)
                loadImageComposable(model = currentMedia?.let {
                    when (it.mediaType) {
                        // A non-image item prefers the local thumbnail and falls back to
                        // thumbnailUrl.
                        PostMediaType.IMAGE -> it.uri
                        else -> it.thumbnail ?: it.thumbnailUrl
                    }
                },
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.85f)
                        .clip(RoundedCornerShape(16.dp))
                        .align(Alignment.TopCenter)
                        .background(Color.Black.copy(alpha = .05f), RectangleShape),
                    contentScale = ContentScale.Fit)
                // The video layer has the same size, clip and alignment as the thumbnail, so it
                // covers the thumbnail exactly inside this Box.
                if (currentMedia?.mediaType == PostMediaType.VIDEO) {
                    VideoPreview(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.85f)
                            .clip(RoundedCornerShape(16.dp))
                            .align(Alignment.TopCenter)
                            .background(Color.Black.copy(alpha = .05f), RectangleShape),
                        exoPlayerManager = exoPlayerManager.value,
                        selectedItem = mediaItems[currentIndex],
                    )
                }
                Image(imageVector = Icons.Filled.Close,
                    contentDescription = "Remove Media",
                    modifier = Modifier
                        .padding(top = 12.dp, end = 12.dp)
                        .size(32.dp)
                        .background(
                            Color.Black.copy(alpha = .12f), shape = CircleShape
                        )
                        .padding(8.dp)
                        .align(Alignment.TopEnd)
                        .clickable {
                            onRemoveMediaItem(currentIndex)
                            // mediaItems still holds the pre-removal list: with 3 items, removing
                            // index 2 moves the selection to 1, while removing index 0 keeps 0,
                            // which now shows what was the second item.
                            currentIndex = if (currentIndex < mediaItems.lastIndex) {
                                currentIndex
                            } else {
                                currentIndex - 1
                            }
                        },
                    colorFilter = ColorFilter.tint(Color.Black, blendMode = BlendMode.SrcIn))
                // The 56 dp end padding places Replace to the left of the 32 dp close button,
                // which sits 12 dp in from the edge.
                CtaMedium(text = "Replace", modifier = Modifier
                    .padding(top = 12.dp, end = 56.dp)
                    .background(
                        Color.Black.copy(alpha = .12f),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(8.dp)
                    .align(Alignment.TopEnd)
                    .clickable {
                        onReplaceMediaItem(currentIndex)
                    },
                    color = Color.Black)
            }
            // The strip, and with it the add tile, appears only when there are at least two items.
            if (mediaItems.size > 1) {
                LazyRow(modifier = Modifier
                    .padding(top = 24.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally)) {
                    // Each entry gets the shared index state and the raw remove callback; the
                    // clamp after a removal there is done by EditPostMediaItemContent itself.
                    items(mediaItems.size) { index ->
                        EditPostMediaItemContent(
                            mediaItems,
                            currentIndexState = currentIndexState,
                            onRemoveMediaItem = onRemoveMediaItem,
                            index = index
                        )
                    }
                    item {
                        // The ColumnScope receiver that AddMediaItemContent needs comes from the
                        // enclosing Column, not from the LazyRow item.
                        AddMediaItemContent(onAddMediaItem = onAddMediaItem)
                    }
                }
            }
        }
    }
}

/**
 * Shows either a play button or a live PlayerView for selectedItem, depending on whether that item
 * is the one recorded as playing.
 */
@Composable
fun VideoPreview(
    modifier: Modifier,
    exoPlayerManager: ExoPlayerManager,
    selectedItem: PostMedia
) {
    val context = LocalContext.current
    // Plain remember, so playback is not restored after recreation; the user has to press play
    // again.
    val isPlayingVideo = remember { mutableStateOf<PostMedia?>(null) }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The player view is shown only while the recorded item equals (==) the selected one, so
        // switching the selection to another video brings back the play button.
        if (selectedItem == isPlayingVideo.value) {
            // The factory runs only when the view is created, and it attaches the shared player of
            // the manager.
            AndroidView(modifier = Modifier.fillMaxSize(),
                factory = {
                    PlayerView(context).apply { player = exoPlayerManager.player }
                }
            )
            // On pause the player is paused and the record is cleared, so the play button returns;
            // clearing also makes the effect below stop the player.
            OnLifecycleEvent { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE) {
                    exoPlayerManager.player.pause()
                    isPlayingVideo.value = null
                }
            }
        } else {
            // Reached when the selection differs from the playing item; clearing it during
            // composition changes the effect key to null, which stops the previous video.
            isPlayingVideo.value = null
            Image(imageVector = Icons.Filled.PlayArrow,
                contentDescription = "Play Video",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(64.dp)
                    .background(Color.Black.copy(alpha = .12f), CircleShape)
                    .padding(12.dp)
                    .clickable(
                        onClick = { isPlayingVideo.value = selectedItem }
                    ),
                colorFilter = ColorFilter.tint(Color.Black, blendMode = BlendMode.SrcIn))
        }
    }
    // This call sits outside the Box so it runs in both branches and always follows the current
    // record.
    UpdateCurrentlyPlayingItem(exoPlayerManager, isPlayingVideo.value)
}

// Plays the given item when it is a video with a uri, otherwise stops the player.
@Composable
fun UpdateCurrentlyPlayingItem(manager: ExoPlayerManager, media: PostMedia?) {
    // Keyed on media, so the effect restarts only when the playing item changes; a video item with
    // a null uri also leads to stop().
    LaunchedEffect(key1 = media) {
        media?.uri
            ?.takeIf { media?.mediaType == PostMediaType.VIDEO }
            ?.also { manager.play(it) }
            ?: manager.player.stop()
    }
}
