/*
 * Builds the screen for editing an existing community post. It reads the pending post and the
 * selected thread from EditPostViewModel's flows, and seeds local, editable state for the text and
 * the media list from the post's type-specific content. The user can change the text, add, replace
 * or remove media, or switch community through the header. The save button is enabled only while
 * the edited text, the media list or the thread id differ from what was loaded. Three Activity
 * Result launchers write picked media back into postMediaList, and saving passes the edited text
 * and media plus the originally loaded media to onSavePost.
 */
@file:JvmName("EditPostComposeScreenKt")

package com.cyvira.community.create.presentation.components

import com.cyvira.community.R
import com.cyvira.common.utils.imageutils.loadImageComposable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvira.common.theme.coreui.buttons.NostraButtonSmallPrimary
import com.cyvira.common.theme.coreui.commons.Accent
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.headlineMedium
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge
import com.cyvira.community.create.data.model.SelectedThreadData
import com.cyvira.community.create.presentation.viewmodel.EditPostViewModel
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.community.data.model.post.PostMediaType
import com.cyvira.community.data.model.post.PostType

@Composable
fun EditPostComposeScreen(
    modifier: Modifier,
    viewModel: EditPostViewModel,
    onDiscardPost: () -> Unit,
    onSavePost: (String, List<PostMedia>, List<PostMedia>) -> Unit,
    onChangeCommunity: () -> Unit,
) {
    // The pending post is null until the flow supplies one, so every read below goes through safe
    // calls and falls back to empty values.
    val pendingPost by viewModel.pendingThreadFlow.collectAsStateWithLifecycle()
    // The content branch that supplies the starting text depends on postType. For POST_LINK_TEXT
    // it is the link URL rather than a description, and any other type, or a still-null post,
    // gives an empty string.
    val currentPostText = when (pendingPost?.postType) {
        PostType.POST_TEXT -> pendingPost?.content?.textData?.descText
        PostType.IMAGE, PostType.POST_IMAGE -> pendingPost?.content?.imageData?.descText
        PostType.VIDEO, PostType.POST_VIDEO -> pendingPost?.content?.videoData?.descText
        PostType.POST_LINK_TEXT -> pendingPost?.content?.postTextWithLinkData?.linkData?.linkUrl
        else -> null
    }.orEmpty()

    // The same type dispatch builds the starting media list. Text and link posts, and a null post,
    // start with no media, so the add buttons are shown for them.
    val currentPostMediaList = when (pendingPost?.postType) {
        PostType.IMAGE, PostType.POST_IMAGE -> pendingPost?.content?.imageData?.images?.map {
            // Images keep only url and type. Videos also carry thumbnailUrl, so the rebuilt lists
            // match only on those fields.
            PostMedia(it.url.orEmpty().toUri(), PostMediaType.IMAGE)
        }.orEmpty()

        PostType.VIDEO, PostType.POST_VIDEO -> pendingPost?.content?.videoData?.videos?.map {
            PostMedia(
                it.url.orEmpty().toUri(),
                PostMediaType.VIDEO,
                thumbnailUrl = it.thumbnail
            )
        }.orEmpty()

        else -> emptyList()
    }

    val selectedThreadData by viewModel.selectedThreadFlow.collectAsStateWithLifecycle()
    // Both ids are nullable. When both are null they compare equal, so a missing thread does not
    // enable saving by itself.
    val pendingPostThreadId = pendingPost?.metaData?.threadId
    val selectedThreadId = selectedThreadData.thread?.threadId

    var showDiscardDialog by remember { mutableStateOf(false) }
    // remember has no key, so this is seeded once from the first composition's currentPostText.
    // Later emissions of the flow do not overwrite what the user has typed, and the same holds for
    // postMediaList below.
    var postText by remember { mutableStateOf(currentPostText) }
    var postMediaList by remember { mutableStateOf(currentPostMediaList) }
    // Holds the uri of the item chosen for replacement, and pickMediaLauncher's callback reads it.
    // It starts as an empty Uri until a replace is requested.
    var selectedMediaUri by remember { mutableStateOf("".toUri()) }
    // Written just before imageLauncher or pickMediaLauncherMulti is launched, so imageLauncher's
    // callback can tell which add button started the pick.
    var selectedMediaType by remember { mutableStateOf<PostMediaType?>(null) }
    // Recomputed on every recomposition. For example, if the text is unchanged and the thread ids
    // match, but one of two loaded images has been removed, the lists differ in size and the
    // button is enabled. Putting the image back as the same uri and type can disable it again.
    val isSubmitButtonEnabled =
        (currentPostText != postText) || currentPostMediaList != postMediaList || pendingPostThreadId != selectedThreadId

    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // Used only by the two add buttons shown while the list is empty. A null uri means the picker
    // was cancelled, and the list is left alone. Without a recorded type the new item defaults to
    // IMAGE.
    val imageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri ->
            if (uri != null) {
                val newMedia = PostMedia(uri = uri, mediaType = selectedMediaType ?: PostMediaType.IMAGE)
                postMediaList += newMedia
            }
        }
    )

    // Replaces an existing item rather than appending. Its type comes from the picked file's MIME
    // type, not from selectedMediaType, because the request allows both images and videos.
    val pickMediaLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri ->
            if (uri != null) {
                selectedMediaUri.let { oldUri ->
                    val isVideo = context.contentResolver.getType(uri)?.startsWith("video/") == true
                    val newMedia = PostMedia(uri = uri, mediaType = if (isVideo) PostMediaType.VIDEO else PostMediaType.IMAGE)
                    // Every entry whose uri equals the remembered one is swapped, and list order
                    // is kept. If no entry matches, the list is unchanged.
                    postMediaList = postMediaList.map { if (it.uri == oldUri) newMedia else it }
                }
            }
        }
    )

    // The free slots decide which launcher exists. With maxItems 1 and an empty list,
    // remainingItems is 1, so the single picker is used. With one item, remainingItems is 0, the
    // value is null, and the preview's add action launches nothing.
    val maxItems = 1
    val remainingItems = maxItems - postMediaList.size
    val pickMediaLauncherMulti = when {
        // Taken only when more than one slot is free. It caps the multi-picker at the number of
        // free slots, and every pick is appended as an IMAGE.
        remainingItems > 1 -> rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickMultipleVisualMedia(maxItems = remainingItems),
            onResult = { uris ->
                if (uris.isNotEmpty()) {
                    val newMedia = uris.map { uri ->
                        PostMedia(
                            uri = uri,
                            mediaType = PostMediaType.IMAGE
                        )
                    }
                    postMediaList += newMedia
                }
            }
        )

        // Taken when exactly one slot is free. It uses the single picker, since the multi-select
        // contract is only used when more than one item may be chosen.
        remainingItems > 0 -> rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia(),
            onResult = { uri ->
                if (uri != null) {
                    val newMedia = PostMedia(
                        uri = uri,
                        mediaType = PostMediaType.IMAGE
                    )
                    postMediaList += newMedia
                }
            }
        )

        else -> null
    }

    Box {
        // The dialog reports a Boolean choice, and only true calls onDiscardPost. Any other answer
        // just keeps the user on the screen.
        DiscardAlertDialog(
            show = showDiscardDialog,
            setShowDialog = { showDiscardDialog = it },
            onDiscard = { discard -> if (discard) onDiscardPost.invoke() }
        )

        Column(
            modifier = Modifier
                .background(Color.Black)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .pointerInput(Unit) {
                    // Tapping anywhere outside the text field hides the keyboard
                    detectTapGestures(onTap = { keyboardController?.hide() })
                }
        ) {
            // Back does not leave directly; it opens the discard dialog. Submit drops entries
            // whose uri is empty, such as loaded media whose url was null and became an empty Uri.
            // It also passes the list as originally loaded, alongside the edited one.
            BottomBar(
                onBack = { showDiscardDialog = true },
                onSubmit = {
                    onSavePost.invoke(
                        postText,
                        postMediaList.filter { it.uri != "".toUri() },
                        currentPostMediaList
                    )
                },
                isSubmitButtonEnabled = isSubmitButtonEnabled
            )

            CommunityHeader(
                modifier = Modifier,
                selectedThreadData = selectedThreadData,
                onClick = onChangeCommunity
            )

            // Only the loaded text is passed in as the field's starting value. The field keeps its
            // own state and reports each edit back through onChange into postText.
            EditPostTextField(
                modifier = Modifier.fillMaxSize(),
                keyboardController = keyboardController,
                postText = currentPostText,
                onChange = { postText = it }
            )

            // Replace and remove act on list positions. Remove subtracts the element at that
            // index, which drops the first entry equal to it. Replace records that entry's uri
            // before launching the picker, so the callback knows which entry to swap.
            EditPostMediaPreview(
                mediaItems = postMediaList,
                onAddMediaItem = {
                    selectedMediaType = PostMediaType.IMAGE
                    pickMediaLauncherMulti?.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                },
                onReplaceMediaItem = { index ->
                    selectedMediaUri = postMediaList[index].uri
                    pickMediaLauncher.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageAndVideo
                        )
                    )
                },
                onRemoveMediaItem = { index -> postMediaList = postMediaList - postMediaList[index] }
            )

            // The add buttons appear only when no media is attached. Each button sets
            // selectedMediaType before launching imageLauncher with an image-only or video-only
            // filter, so the callback labels the result correctly.
            if (postMediaList.isEmpty()) {
                Spacer(modifier = Modifier.weight(1f))

                AddMediaButtons(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .padding(bottom = 64.dp),
                    onClickMedia = {
                        selectedMediaType = PostMediaType.IMAGE
                        imageLauncher.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    },
                    onClickAddVideo = {
                        selectedMediaType = PostMediaType.VIDEO
                        imageLauncher.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.VideoOnly
                            )
                        )
                    }
                )
            }
        }
    }
}

@Composable
fun EditPostTextField(
    modifier: Modifier,
    keyboardController: SoftwareKeyboardController?,
    postText: String,
    onChange: (String) -> Unit
) {
    // rememberSaveable keeps the typed text across configuration changes. The initial postText is
    // used only the first time, so later changes to the parameter do not reset the field.
    val text = rememberSaveable { mutableStateOf(postText) }

    // Keyed on the text, so the effect runs on first composition, reporting the starting value,
    // and again after each change. The parent sees edits one recomposition later, not inside
    // onValueChange.
    LaunchedEffect(text.value) {
        onChange.invoke(text.value)
    }

    // ImeAction.Default lets the keyboard's enter key insert new lines in the post, and the white
    // text on a black container matches the screen's background.
    TextField(
        value = text.value,
        onValueChange = { text.value = it },
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(text = stringResource(com.cyvira.common.R.string.edit_post_placeholder)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Default),
        keyboardActions = KeyboardActions(
            onDone = { keyboardController?.hide() }
        ),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedContainerColor = Color.Black,
            unfocusedContainerColor = Color.Black,
            cursorColor = NostraColor.Negative,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            focusedPlaceholderColor = Color(0xFFFFFFFF),
            unfocusedPlaceholderColor = Color(0xFFFFFFFF)
        )
    )
}

@Composable
fun BackButton(onBack: () -> Unit) {
    Icon(
        painter = painterResource(com.cyvira.common.R.drawable.back_black_icon),
        tint = Color.White,
        contentDescription = stringResource(com.cyvira.common.R.string.back_button_icon_content_description),
        modifier = Modifier.clickable(onClick = onBack)
    )
}

@Composable
fun SubmitButton(onClick: () -> Unit, isSubmitButtonEnabled: Boolean) {
    // selected mirrors enabled, so the button looks active exactly when there is something to
    // save.
    NostraButtonSmallPrimary(
        text = stringResource(com.cyvira.common.R.string.post),
        enabled = isSubmitButtonEnabled,
        selected = isSubmitButtonEnabled,
        onClick = onClick
    )
}

@Composable
fun BottomBar(onBack: () -> Unit, onSubmit: () -> Unit, isSubmitButtonEnabled: Boolean) {
    // A fixed 48dp bar. The weighted Spacer between the two buttons pushes the submit button to
    // the far end.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .background(Color(0xFF100F0E))
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BackButton(onBack)
        Spacer(modifier = Modifier.weight(1f))
        SubmitButton(onSubmit, isSubmitButtonEnabled)
    }
}

@Composable
fun AddMediaButtons(
    modifier: Modifier,
    onClickMedia: () -> Unit,
    onClickAddVideo: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Absolute.Center
    ) {
        // The column's clickable and the image's own clickable both call onClickMedia, so tapping
        // the icon or the label starts the same image pick.
        Column(
            modifier = Modifier.width(56.dp).clickable(onClick = onClickMedia),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(com.cyvira.common.R.drawable.add_media_icon),
                contentDescription = stringResource(com.cyvira.common.R.string.add_media_button_text),
                modifier = Modifier.padding(1.dp).size(40.dp)
                    .background(color = Color(0x1FFFFFFF), shape = CircleShape)
                    .padding(8.dp).clickable(onClick = onClickMedia)
                    .padding(bottom = 4.dp)
            )

            NostraTextTitleLarge(
                text = stringResource(com.cyvira.common.R.string.add_media_button_text),
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // Only the column is clickable here. Taps on the icon or the label both reach
        // onClickAddVideo through it.
        Column(
            modifier = Modifier.width(56.dp)
                .clickable(onClick = onClickAddVideo),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(com.cyvira.common.R.drawable.add_video_icon),
                contentDescription = stringResource(com.cyvira.common.R.string.add_video_button_text),
                modifier = Modifier
                    .padding(2.dp)
                    .size(40.dp)
                    .background(color = Color(0x1FFFFFFF), shape = CircleShape)
                    .padding(8.dp)
            )
            NostraTextTitleLarge(
                text = stringResource(com.cyvira.common.R.string.add_video_button_text),
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White
            )
        }
    }
}

@Composable
fun CommunityHeader(
    modifier: Modifier,
    selectedThreadData: SelectedThreadData,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(NostraColor.Info)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loads the selected community's image. The model is null when no community is selected
        // yet.
        loadImageComposable(
            model = selectedThreadData.community?.imageUrl,
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentDescription = "Community Icon",
        )

        Spacer(modifier = Modifier.width(12.dp))

        Column {
            // Falls back to an empty name when no community is selected. The thread title below is
            // lowercased and shown after a hash sign.
            headlineMedium(text = selectedThreadData.community?.name ?: "", color = Color.White)
            Spacer(modifier = Modifier.height(4.dp))
            NostraTextTitleLarge(
                text = "#${selectedThreadData.thread?.title?.lowercase()}",
                color = Accent
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // Opens the community picker through the caller's onChangeCommunity. That choice can
        // change selectedThreadFlow's thread id, which feeds the save button's enabled check.
        NostraTextTitleLarge(
            text = stringResource(com.cyvira.common.R.string.change_community),
            modifier = Modifier.clickable(onClick = onClick),
            color = NostraColor.Negative,
            textDecoration = TextDecoration.Underline
        )
    }
}
