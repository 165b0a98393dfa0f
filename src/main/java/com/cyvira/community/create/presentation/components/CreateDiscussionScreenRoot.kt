/*
 * Builds the discussion-creation form in Compose: a community header, title and description
 * fields, media picking with a preview, and a bottom bar with an optional paid-partnership toggle
 * and a post button. CreateDiscussionRoute collects the view model's ui state and hands it to
 * CreateDiscussionScreen, wiring title edits back to updateTitle. The screen keeps text, flags and
 * picked media Uris in remembered state and passes them to SubmitPostAction when the post button
 * is pressed. A dimmed spinner overlays everything while the state reports loading.
 */
package com.cyvira.community.create.presentation.components

import com.cyvira.community.data.model.post.toPostMedia
import com.cyvira.community.data.model.post.PostMediaType
import androidx.compose.material3.CircularProgressIndicator
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionUiState
import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionViewModel
import com.cyvira.community.presentation.ui.create.CreatePostMediaPreview

/**
 * The screen holds all input in remembered state. Only title changes reach the view model, through
 * updateTitle.
 */
@Composable
fun CreateDiscussionRoute(
    viewModel: CreateDiscussionViewModel,
    onAction: NavigationAction.() -> Unit
) {
    // collectAsStateWithLifecycle re-collects uiState only while the lifecycle is active, and each
    // new value recomposes the screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The change-community click is a no-op here, and the screen gets a plain Modifier, which it
    // forwards only to CommunityHeader.
    CreateDiscussionScreen(
        modifier = Modifier,
        state = state,
        onAction = { onAction() },
        onChangeCommunityClick = {},
        onTitleUpdated = {
            viewModel.updateTitle(it)
        }
    )
}

/**
 * Reads the region preference on every recomposition, and decides between the form and
 * ComingSoonScreen from the community and enableDiscussions fields of state.
 */
@Composable
fun CreateDiscussionScreen(
    modifier: Modifier,
    state: CreateDiscussionUiState,
    onAction: NavigationAction.() -> Unit,
    onChangeCommunityClick: () -> Unit,
    onTitleUpdated: (String) -> Unit
) {
    // Keyboard
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Input states
    var description by remember { mutableStateOf("") }
    // Kept locally and mirrored to the view model by the LaunchedEffect below, so the field's text
    // is the source of truth.
    var title by remember { mutableStateOf("") }
    // Set only through the PaidPartnership callback; it keeps its last value even if the toggle is
    // hidden.
    var isPaidPartnership by remember { mutableStateOf(false) }

    // Region logic
    val storedRegion = LoginPreference.getString(
        NostraSharedPreferences.getLoginPreference(),
        "user_region"
    )
    // A stored region wins; otherwise the location's country code is used, and a missing code ends
    // as an empty string, which then fails the US check below.
    val userRegion = if (!storedRegion.isNullOrEmpty()) {
        LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "user_region")
    } else {
        state.locationData?.country?.code
    } ?: ""

    // Media picker states
    val showMediaSelectorDialog = remember { mutableStateOf(false) }
    // Ordered list of picked media; add, replace and remove all assign a new list, so the
    // remember-keyed preview mapping below reruns.
    val selectedMediaUriList = remember { mutableStateOf(listOf<Uri>()) }
    val selectedUri = remember { mutableStateOf(Uri.parse("")) }
    val selectedMediaType =
        remember { mutableStateOf<ActivityResultContracts.PickVisualMedia.VisualMediaType?>(null) }

    // ---- Media launchers ----
    val singleMediaPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        uri?.let { selectedMediaUriList.value = listOf(it) }
    }

    // Replaces the media item that was clicked in the preview
    val picker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        uri?.let { newUri ->
            selectedMediaUriList.value = selectedMediaUriList.value.map {
                // Every entry equal to the clicked Uri is swapped, so duplicates of that Uri are
                // all replaced.
                if (it == selectedUri.value) newUri else it
            }
        }
    }

    // The launcher depends on how many items are already picked: with an empty list 1 - 0 = 1, so
    // the single-selection launcher is built; with one item 1 - 1 = 0, so no launcher exists and
    // adding from the preview does nothing.
    val multipleMediaPicker = if (1 - selectedMediaUriList.value.size > 1) {
        // Multiple selection
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickMultipleVisualMedia(
                1 - selectedMediaUriList.value.size
            )
        ) { uris ->
            if (uris.isNotEmpty()) {
                // New picks are appended after the existing items, keeping their order.
                selectedMediaUriList.value += uris
            }
        }
    } else if (1 - selectedMediaUriList.value.size > 0) {
        // Single selection
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia()
        ) { uri: Uri? ->
            uri?.let { selectedMediaUriList.value += it }
        }
    } else {
        // multipleMediaPicker is null here, which the preview's add callback handles with a safe
        // call.
        null // no launcher if max reached
    }


    // Handle side-effects
    LaunchedEffect(title) {
        // Keyed on title, so it runs once with the initial empty title and again after each
        // change.
        onTitleUpdated(title)
    }

    // ---- UI ----
    Box(modifier = Modifier.fillMaxSize()) {
        // Both a selected community and enabled discussions are required; otherwise only the
        // coming-soon screen is shown.
        if (state.selectedThreadData.community != null && state.enableDiscussions) {
            Column(
                modifier = Modifier
                    .background(Color.Black)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .imePadding()
                    .pointerInput(Unit) {
                        // Tapping anywhere on the scrollable form hides the soft keyboard.
                        detectTapGestures(onTap = {
                            softwareKeyboardController?.hide()
                        })
                    },
            ) {
                CommunityHeader(
                    modifier,
                    state.selectedThreadData,
                    onChangeCommunityClick,
                    false
                )

                // The title: its text enables the post button.
                CreateDiscussionTitle(
                    controller = softwareKeyboardController,
                    onButtonStateChange = {
                        showMediaSelectorDialog.value = it
                    },
                    onTextChange = {
                        title = it
                    }
                )

                // The optional description.
                CreateDiscussionDescription(
                    controller = softwareKeyboardController,
                    onButtonStateChange = {},
                    onTextChange = {
                        description = it
                    }
                )


                // The preview drives add, replace and remove by index into selectedMediaUriList.
                CreatePostMediaPreview(
                    mediaItems = remember(selectedMediaUriList.value) {
                        // The mapping is recomputed only when the list instance changes.
                        selectedMediaUriList.value.map { it.toPostMedia() }
                    },
                    onAddMediaItem = {
                        multipleMediaPicker?.launch(
                            PickVisualMediaRequest(
                                selectedMediaType.value
                                    ?: ActivityResultContracts.PickVisualMedia.ImageAndVideo
                            )
                        )
                    },
                    onReplaceMediaItem = { index ->
                        selectedUri.value = selectedMediaUriList.value[index]
                        picker.launch(
                            PickVisualMediaRequest(
                                selectedMediaType.value
                                    ?: ActivityResultContracts.PickVisualMedia.ImageAndVideo
                            )
                        )
                    },
                    onRemoveMediaItem = { index ->
                        selectedMediaUriList.value = selectedMediaUriList.value.filterIndexed { i, _ -> i != index }
                    }
                )

                // The media buttons appear only while nothing is picked; once a Uri is chosen,
                // further changes go through the preview.
                if(selectedMediaUriList.value.isEmpty()) {
                    Spacer(
                        modifier = Modifier.fillMaxWidth().weight(1f)
                    )

                    // The type chosen here is reused for later add and replace requests and
                    // decides the PostMediaType sent on submit.
                    DiscussionMediaButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(),
                        onImageClick = {
                            selectedMediaType.value = ActivityResultContracts.PickVisualMedia.ImageOnly
                            singleMediaPicker.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            )
                        },
                        onClick = {
                            selectedMediaType.value = ActivityResultContracts.PickVisualMedia.VideoOnly
                            singleMediaPicker.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                            )
                        }
                    )

                    // Separates the media buttons from the area above the bottom bar.
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 24.dp,
                                end = 16.dp,
                                bottom = 68.dp
                            ),
                        color = Color.White.copy(alpha = 0.12f)
                    )
                }

            }


            // Aligned to the bottom of the Box, so it is drawn over the scrolling column rather
            // than inside it.
            Row(
                modifier = Modifier
                    .background(Color.Black)
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    )
                    .align(Alignment.BottomCenter),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Paid Partnership only for US
                AnimatedVisibility(visible = userRegion == "us" || userRegion == "US") {
                    // Shown only for the region strings us or US; any other casing or region hides
                    // it.
                    PaidPartnership(
                        {
                            // Builds the dispatch action for this click and invokes it at once
                            // with the screen's navigation handler.
                            FeedClickDispatchAction(FeedClickActionPaidPartnership, onAction).invoke()
                        },
                        {
                            // Records the toggle state that SubmitPostAction reads when the post
                            // button is pressed.
                            isPaidPartnership = it
                        }
                    )
                }

                // Pushes the post button to the end of the row.
                Spacer(modifier = Modifier.weight(1f))

                // Submit sends the current remembered values; description and title are empty
                // strings if they were never edited.
                // An empty title is refused: the title field enables the button only for non-blank
                // input.
                DiscussionPostButton(
                    onPostCreate = {
                        SubmitPostAction(
                            onAction,
                            selectedMediaUriList.value,
                            title,
                            description,
                            isPaidPartnership,
                            if (selectedMediaType.value == ActivityResultContracts.PickVisualMedia.VideoOnly) {
                                // Only an explicit VideoOnly pick yields VIDEO; a null type or an
                                // ImageOnly pick yields IMAGE.
                                PostMediaType.VIDEO
                            } else {
                                // Also chosen when no media was picked, since selectedMediaType
                                // then stays null.
                                PostMediaType.IMAGE
                            }
                        ).invoke()
                    },
                    enabled = showMediaSelectorDialog.value
                )
            }
        } else {
            // Shown when the community is missing or discussions are disabled, in place of the
            // whole form and bottom bar.
            ComingSoonScreen(Modifier)
        }

        // Declared last in the Box, so the overlay is drawn above both the form and the
        // coming-soon screen; only a true loading value shows it.
        AnimatedVisibility(
            visible = state.loading == true,
            modifier = Modifier.fillMaxSize()
        ) {
            // Covers the full screen while visible.
            LoadingProgressView()
        }
    }
}

/**
 * Full-screen dimmed spinner shown while a discussion is being posted.
 */
@Composable
fun LoadingProgressView() {
    // Half-transparent black fill dims whatever lies beneath across the whole screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        // Centred by the Box's contentAlignment.
        CircularProgressIndicator(color = Color.White)
    }
}
