/*
 * Shows a preview card for the media attached to a post being created: a large view of the
 * selected item with remove and replace controls, plus a thumbnail strip with an add tile when
 * there is more than one item. The selected position is one saveable int state; the thumbnails and
 * the click callbacks receive the state object itself, and the large view reads it with getOrNull.
 * A video first shows its thumbnail with a play button and is swapped for a PlayerView backed by
 * the single remembered ExoPlayerManager. UpdateCurrentlyPlayingItem keeps that player in step,
 * stopping it whenever the selection is not a playing video.
 */
package com.cyvira.community.presentation.ui.create

import com.cyvira.common.presentation.ui.widgets.exoplayer.ExoPlayerManager.Companion.play
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView
import android.content.Context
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.cyvira.common.presentation.ui.widgets.exoplayer.ExoPlayerManager
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.CtaMedium
import com.cyvira.common.utils.OnLifecycleEvent
import com.cyvira.common.utils.imageutils.UrlImageFromFile
import com.cyvira.community.create.presentation.components.PauseStopObserver
import com.cyvira.community.create.presentation.components.PlayerViewFactory
import com.cyvira.community.create.presentation.components.SelectedMediaCallback
import com.cyvira.community.create.presentation.components.ToggleMediaSelectionAction
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.community.data.model.post.PostMediaType

@Composable
fun CreatePostMediaPreview(
    modifier: Modifier = Modifier,
    mediaItems: List<PostMedia>,
    onAddMediaItem: () -> Unit,
    onReplaceMediaItem: (Int) -> Unit,
    onRemoveMediaItem: (Int) -> Unit,
) {
    // When the list empties, the player manager and index remembered below leave composition, so
    // they are created afresh, with the index back at 0, once items return.
    if (mediaItems.isEmpty()) {
        return
    }

    val context = LocalContext.current
    // Remembered so one manager, built from the current Context, lasts across recompositions and
    // is shared by VideoMediaItem and UpdateCurrentlyPlayingItem.
    val exoPlayerManager by remember { mutableStateOf(ExoPlayerManager(context)) }
    // Survives configuration changes and starts at the first item; nothing here clamps it when the
    // list shrinks, so reads below go through getOrNull.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = NostraColor.Warning,
                shape = RoundedCornerShape(16.dp)
            )
            .background(Color.Black.copy(alpha = 0.05f), shape = RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children stack in order, so the video layer covers the image and the close and Replace
        // controls draw over both.
        Box(
            modifier
                .fillMaxWidth(),
        ) {
            val selectedItem = mediaItems.getOrNull(selectedIndex.intValue)
            // Images show their own uri and videos their thumbnail; an index past the end gives a
            // null item and so null data.
            val data = if (selectedItem?.mediaType?.equals(PostMediaType.IMAGE) == true)
                selectedItem.uri
            else
                selectedItem?.thumbnail
            // An aspect ratio of 0.85 makes the height width divided by 0.85, so a 340dp wide
            // preview is 400dp tall.
            UrlImageFromFile(
                data = data,
                modifier = modifier
                    .fillMaxWidth()
                    .aspectRatio(0.85f)
                    .clip(RoundedCornerShape(16.dp))
                    .align(Alignment.TopCenter)
                    .background(Color.Black.copy(alpha = 0.05f), shape = RectangleShape),
                contentScale = ContentScale.Fit
            )

            // The video layer uses the same size, clip and alignment as the image so it covers it
            // exactly; the plain index below is in range because getOrNull just returned an item.
            if (mediaItems.getOrNull(selectedIndex.intValue)?.mediaType?.equals(PostMediaType.VIDEO) == true) {
                VideoMediaItem(
                    modifier = modifier
                        .fillMaxWidth()
                        .aspectRatio(0.85f)
                        .clip(RoundedCornerShape(16.dp))
                        .align(Alignment.TopCenter)
                        .background(Color.Black.copy(alpha = 0.05f), shape = RectangleShape),
                    exoPlayerManager = exoPlayerManager,
                    selectedItem = mediaItems[selectedIndex.intValue],
                )
            } else {
                // Passing null makes the effect stop the player, so moving from a video to an
                // image halts playback.
                UpdateCurrentlyPlayingItem(exoPlayerManager, null)
            }

            // The key is the state object, not its value, so changing the selection does not
            // rebuild this callback; it is handed the state itself.
            val onClickRemove = remember(mediaItems, selectedIndex, onRemoveMediaItem) {
                SelectedMediaCallback(mediaItems, selectedIndex, onRemoveMediaItem, 2)
            }
            Image(
                imageVector = Icons.Filled.Close,
                contentDescription = "Remove Media",
                modifier = modifier
                    .padding(
                        top = 12.dp,
                        end = 12.dp,
                    )
                    .size(32.dp)
                    .background(Color.Black.copy(alpha = 0.12f), shape = CircleShape)
                    .padding(8.dp)
                    .align(Alignment.TopEnd)
                    .clickable(onClick = { onClickRemove.invoke() }),
                colorFilter = ColorFilter.tint(Color.Black)
            )

            val onClickReplace = remember(mediaItems, selectedIndex, onReplaceMediaItem) {
                SelectedMediaCallback(mediaItems, selectedIndex, onReplaceMediaItem, 3)
            }
            // An end inset of 56dp is the close icon's 12dp inset plus its 32dp size with a 12dp
            // gap, so Replace sits just left of it.
            CtaMedium(
                "Replace",
                modifier = modifier
                    .padding(
                        top = 12.dp,
                        end = 56.dp,
                    )
                    .background(Color.Black.copy(alpha = 0.12f), shape = RoundedCornerShape(8.dp))
                    .padding(8.dp)
                    .align(Alignment.TopEnd)
                    .clickable(onClick = { onClickReplace.invoke() }),
                color = Color.Black
            )
        }

        // With a single item neither the strip nor the add tile is shown.
        if (mediaItems.size > 1) {
            LazyRow(
                modifier = Modifier
                    .padding(
                        top = 24.dp,
                        bottom = 16.dp
                    )
                    .align(Alignment.CenterHorizontally)
            ) {
                // Each thumbnail gets the shared index state so tapping one can change what the
                // large view shows.
                items(mediaItems.size) { index ->
                    MediaPreviewItemContent(index, mediaItems, selectedIndex, onRemoveMediaItem)
                }
                // The add tile always comes last; the outer Column is the ColumnScope receiver
                // this call needs.
                item {
                    MediaPreviewAddItemContent(onAddMediaItem)
                }
            }
        }
    }
}

// Plays the given item when it is a video, otherwise stops playback.
@Composable
fun UpdateCurrentlyPlayingItem(
    exoPlayerManager: ExoPlayerManager,
    selectedItem: PostMedia?
) {
    // Keyed on the item, so the effect restarts only when the item changes and recompositions with
    // an equal item do not restart playback.
    LaunchedEffect(selectedItem) {
        val uri = selectedItem?.uri
        // A missing uri is handled like no selection and stops the player.
        if (uri != null && selectedItem?.mediaType == PostMediaType.VIDEO) {
            exoPlayerManager.play(uri)
        } else {
            exoPlayerManager.player.stop()
        }
    }
}

/**
 * Switches a video between its play button and a live player, tracking which item is playing in
 * local state.
 */
@Composable
fun VideoMediaItem(
    modifier: Modifier = Modifier,
    exoPlayerManager: ExoPlayerManager,
    selectedItem: PostMedia,
) {
    val context = LocalContext.current

    // Plain remember, not saveable, so after recreation it starts null and the play button shows
    // again.
    val currentlyPlayingItem = remember { mutableStateOf<PostMedia?>(null) }

    Box(modifier = modifier) {
        // Selecting a different video fails this equality check, so the else branch clears the
        // state and playback stops until play is tapped again.
        if (selectedItem == currentlyPlayingItem.value) {
            // The factory lambda is remembered per context and manager so AndroidView receives a
            // stable factory; the result is cast to PlayerView.
            AndroidView(
                factory = remember(context, exoPlayerManager) {
                    { viewContext: Context -> PlayerViewFactory(viewContext, exoPlayerManager, 0).invoke(null) as PlayerView }
                },
                modifier = Modifier.fillMaxSize()
            )
            // Remembered per manager; the unchecked cast compiles because generic types are erased
            // at runtime.
            OnLifecycleEvent(remember(exoPlayerManager) {
                @Suppress("UNCHECKED_CAST")
                PauseStopObserver(exoPlayerManager, currentlyPlayingItem as MutableState<Any?>, 0)
            })
        } else {
            // Clearing a stale value here during composition makes the call at the end pass null
            // and stop the player.
            currentlyPlayingItem.value = null
            // Rebuilt only when the selected item changes, and given the same playing-item state
            // read above.
            val onClickPlay = remember(selectedItem) { ToggleMediaSelectionAction(selectedItem, currentlyPlayingItem, 0) }
            Image(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = "Play Video",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(64.dp)
                    .background(Color.Black.copy(alpha = 0.12f), shape = CircleShape)
                    .padding(12.dp)
                    .clickable(onClick = { onClickPlay.invoke() }),
                colorFilter = ColorFilter.tint(Color.Black)
            )
        }
    }

    // Runs on every composition; playback starts once the state holds a video and stops when it is
    // null, and the parent calls this only in its non-video branch, so one effect drives the
    // manager at a time.
    UpdateCurrentlyPlayingItem(exoPlayerManager, currentlyPlayingItem.value)
}
