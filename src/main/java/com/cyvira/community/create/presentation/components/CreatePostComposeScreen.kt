/*
 * Compose UI for the Share Something page, driven by CreatePostViewModel's state. It reads uiState
 * once and derives from it whether looks are attached and which CreatePostType a submit sends. A
 * single photo-picker launcher serves every add-media control and appends its results through
 * addPostMedia. The layout stacks the community header, a scrolling area with the text field and
 * an attachment strip, and a bottom row with the picker buttons and the post button. The smaller
 * composables below are thin wrappers that adapt these pieces to shared components.
 */
package com.cyvira.community.create.presentation.components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvira.common.theme.coreui.commons.Accent
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge
import com.cyvira.common.utils.imageutils.loadImageComposable
import com.cyvira.community.create.data.model.SelectedThreadData
import com.cyvira.community.create.presentation.viewmodel.CreatePostViewModel
import com.cyvira.community.data.model.post.PostMediaType
import com.cyvira.community.data.model.post.toPostMedia

/** At most this many images or videos can be attached to one post. */
private const val MAX_POST_MEDIA = 10

/**
 * The "Share Something" page: the selected community and thread, the post text, the picked media
 * or AI looks, and the post button. Text, media and looks live in [viewModel]'s state, so they
 * survive paging to the discussion tab and back.
 */
@Composable
fun CreatePostComposeScreen(
    modifier: Modifier,
    viewModel: CreatePostViewModel,
    fragmentManager: FragmentManager,
    onDiscardPost: () -> Unit,
    onCreatePost: (String, String, CreatePostType) -> Unit,
    onChangeCommunity: () -> Unit,
    onSelectAiLooks: () -> Unit,
    onReplaceAiLook: () -> Unit,
    onAction: (CreatePostAction) -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED, and the
    // latest value is read again when collection resumes.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Can be null when no keyboard controller is available, hence the safe calls.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Picked images and videos are appended to what is already attached, up to MAX_POST_MEDIA.
    val mediaPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(MAX_POST_MEDIA)
    ) { uris ->
        if (uris.isNotEmpty()) {
            // A cancelled pick returns an empty list, which is skipped. Each Uri is converted with
            // toPostMedia, and the limit is passed along so the view model can cap the combined
            // list, not just this one pick.
            viewModel.addPostMedia(uris.map { it.toPostMedia() }, MAX_POST_MEDIA)
        }
    }

    val hasAvatars = state.avatarList.isNotEmpty()
    // Looks take precedence over media: with both present, the type is AI_LOOKS.
    val type = when {
        hasAvatars -> CreatePostType.AI_LOOKS
        state.postMediaItems.isNotEmpty() -> CreatePostType.MEDIA
        else -> CreatePostType.TEXT
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            .pointerInput(Unit) {
                // Tapping outside the text field hides the keyboard
                detectTapGestures(onTap = { keyboardController?.hide() })
            }
    ) {
        // showAiLooks only changes the header's padding.
        CommunityHeader(
            modifier = Modifier,
            selectedThreadData = state.selectedThreadData,
            onClick = onChangeCommunity,
            showAiLooks = hasAvatars
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            CreatePostTextField(
                modifier = Modifier.fillMaxWidth(),
                keyboardController = keyboardController,
                onTextChange = { viewModel.updatePostText(it) },
                onFocusChange = { },
                viewModel = viewModel
            )

            // The strip follows the same precedence as the type: looks hide any attached media.
            if (hasAvatars) {
                // The attached looks; tapping one picks another.
                LazyRow(modifier = Modifier.padding(16.dp)) {
                    // Every look shares one handler, so tapping any of them calls onReplaceAiLook.
                    items(state.avatarList) { avatar ->
                        loadImageComposable(
                            model = avatar.mediaUrl,
                            modifier = Modifier
                                .size(120.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .clickable(onClick = onReplaceAiLook),
                            contentDescription = "AI look",
                        )
                        // A spacer follows every tile, including the last.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            } else if (state.postMediaItems.isNotEmpty()) {
                // The attached media, each with a remove button.
                LazyRow(modifier = Modifier.padding(16.dp)) {
                    // Items are keyed by position, so removing one shifts the tiles after it.
                    items(state.postMediaItems) { media ->
                        Box {
                            // A video shows its thumbnail; any other item shows its own uri.
                            loadImageComposable(
                                model = if (media.mediaType == PostMediaType.VIDEO) media.thumbnail else media.uri,
                                modifier = Modifier
                                    .size(120.dp)
                                    .clip(RoundedCornerShape(12.dp)),
                                contentDescription = "Attached media",
                            )
                            // The close icon sits over the thumbnail's top-end corner inside the
                            // Box, and tapping it removes only that item.
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = "Remove",
                                tint = Color.White,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(4.dp)
                                    .clickable { viewModel.removePostMedia(media) }
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // The add tile picks more media until the limit is reached.
                    if (state.postMediaItems.size < MAX_POST_MEDIA) {
                        item {
                            // The add tile opens the picker for both images and videos.
                            EditPostMediaAddContent(onAddMediaItem = {
                                mediaPicker.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                                )
                            })
                        }
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image, video and add-tile requests all use the same launcher, so every result takes
            // the same append path.
            MediaPickerButtons(
                modifier = Modifier,
                onImageClick = {
                    mediaPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                },
                onVideoClick = {
                    mediaPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                },
                onAiLooksClick = if (hasAvatars) onReplaceAiLook else onSelectAiLooks
            )
            // The weighted spacer pushes the post button to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            PostButton(
                onClick = {
                    keyboardController?.hide()
                    onCreatePost(state.postText, "", type)
                },
                enabled = viewModel.hasContent()
            )
        }
    }
}

/**
 * Multi-line post text, kept in the view model through [onTextChange].
 */
@Composable
fun CreatePostTextField(
    modifier: Modifier,
    keyboardController: SoftwareKeyboardController?,
    onTextChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    viewModel: CreatePostViewModel
) {
    EditPostTextField(
        modifier = modifier,
        keyboardController = keyboardController,
        postText = viewModel.uiState.collectAsStateWithLifecycle().value.postText,
        onChange = onTextChange
    )
}

/**
 * Add-image, add-video and AI-looks buttons below the post.
 */
@Composable
fun MediaPickerButtons(
    modifier: Modifier,
    onImageClick: () -> Unit,
    onVideoClick: () -> Unit,
    onAiLooksClick: () -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        AddMediaButtons(
            modifier = Modifier,
            onClickMedia = onImageClick,
            onClickAddVideo = onVideoClick
        )
        Spacer(modifier = Modifier.width(12.dp))
        // A plain clickable label in the Accent colour serves as the looks button.
        NostraTextTitleLarge(
            text = "AI Looks",
            modifier = Modifier.clickable(onClick = onAiLooksClick),
            color = Accent
        )
    }
}

/**
 * The post button; disabled until there is something to post.
 */
@Composable
fun PostButton(onClick: () -> Unit, enabled: Boolean) {
    // Passes the enabled flag through as isSubmitButtonEnabled.
    SubmitButton(onClick = onClick, isSubmitButtonEnabled = enabled)
}

/**
 * The community header of the create screen; with AI looks attached the thread is chosen for the
 * looks, so the header is shown as is without the change link's padding.
 */
@Composable
fun CommunityHeader(
    modifier: Modifier,
    selectedThreadData: SelectedThreadData,
    onClick: () -> Unit,
    showAiLooks: Boolean
) {
    // Calls the three-argument CommunityHeader; with looks attached it adds 4dp of bottom padding,
    // otherwise the modifier goes through unchanged.
    CommunityHeader(
        modifier = if (showAiLooks) modifier.padding(bottom = 4.dp) else modifier,
        selectedThreadData = selectedThreadData,
        onClick = onClick
    )
}

/**
 * The add tile at the end of the media strip.
 */
@Composable
fun EditPostMediaAddContent(onAddMediaItem: () -> Unit) {
    // Wraps the shared add tile in a Column for its place in the LazyRow.
    Column {
        AddMediaItemContent(onAddMediaItem = onAddMediaItem)
    }
}
