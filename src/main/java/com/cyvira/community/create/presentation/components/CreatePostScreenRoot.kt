/*
 * Builds the create-post screen as two pager pages, one for sharing a post and one for starting a
 * discussion, under a pill-shaped tab row whose highlight follows the pager's current page.
 * CreatePostRoute wraps CreatePostScreenWithBackHandling, which wraps CreatePostScreen. Requests
 * flow outward as CreateRequestedAction values and are turned at the route into activity-level
 * CreatePostAction values, while any other action passes through unchanged. The top-bar back
 * button and the system back run the same check: the post view model's content first, then the
 * discussion view model's title, and they navigate directly only when both are empty. The discard
 * dialog reads both view models' collected state, and dismissing or confirming it sends the same
 * action to both view models.
 */
package com.cyvira.community.create.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.NostraTextTitleXLarge
import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionViewModel
import com.cyvira.community.create.presentation.viewmodel.CreatePostViewModel
import com.cyvira.community.data.model.post.PostMedia
import kotlinx.coroutines.launch

/**
 * Root CreatePost screen with tab switching between "Share" and "Ask".
 * Hosts CreatePostComposeScreen and CreateDiscussionScreen in a HorizontalPager.
 */
@Composable
fun CreatePostScreen(
    viewModel: CreatePostViewModel,
    discussionViewModel: CreateDiscussionViewModel,
    fragmentManager: FragmentManager,
    onDiscardPost: () -> Unit,
    onCreatePost: (String, String, CreatePostType) -> Unit,
    onChangeCommunity: () -> Unit,
    onSelectAiLooks: () -> Unit,
    onReplaceAiLook: () -> Unit,
    onBackPress: () -> Unit,
    onAction: (CreatePostAction) -> Unit
) {
    // The page count is fixed at 2, matching the two entries in tabs and the two branches of the
    // pager's when, so adding a page means changing all three together.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // This scope is tied to this composition and runs the suspending scrollToPage from a click
    // handler; its jobs are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // A title's index in this list is its page index: tab 0 selects page 0 (compose post) and tab
    // 1 selects page 1 (discussion).
    val tabs = listOf("Share Something", "Ask & Discuss")

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent, RectangleShape)
            .padding(top = 32.dp)
    ) {
        // Top bar with back button and tabs
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button does not navigate by itself; onBackPress is the caller's discard check.
            IconButton(onClick = onBackPress, modifier = Modifier.size(24.dp)) {
                Icon(Icons.Outlined.ArrowBack, contentDescription = "Back", tint = Color.White)
            }

            // Tabs
            Row(
                modifier = Modifier
                    .width(268.dp)
                    .background(color = Color.Transparent, shape = CircleShape)
                    .border(
                        width = 1.dp,
                        color = Color.White.copy(alpha = 0.6f),
                        shape = CircleShape
                    )
                    .padding(4.dp)
                    .height(40.dp)
            ) {
                // Each tab takes weight 1f, so both share the width left inside the border: 268dp
                // minus 2 × 4dp padding is 260dp, or 130dp per tab.
                tabs.forEachIndexed { index, title ->
                    val isSelected = pagerState.currentPage == index
                    // clip(CircleShape) comes before background, so the rectangular highlight is
                    // drawn inside the rounded clip.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clip(CircleShape)
                            .background(
                                color = if (isSelected) NostraColor.Warning else Color.Transparent,
                                shape = RectangleShape
                            )
                            .clickable {
                                // scrollToPage jumps without animation. The change to currentPage
                                // recomposes this row and moves the highlight, so the selected tab
                                // is never stored apart from the pager.
                                coroutineScope.launch { pagerState.scrollToPage(index) }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Unselected titles are drawn at 60% alpha, the same as the border colour.
                        NostraTextTitleXLarge(
                            text = title,
                            color = if (isSelected) Color.White else Color.White.copy(alpha = 0.6f)
                        )
                    }
                }
            }

            // Because the row uses SpaceBetween, this 8dp spacer sits at the right edge, opposite
            // the back button.
            Spacer(modifier = Modifier.width(8.dp))
        }

        // Content
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize().weight(1f)
        ) { page ->
            when (page) {
                // Page 0 takes the full set of post callbacks, while page 1 forwards only
                // onAction, so anything the discussion screen asks for goes through
                // CreatePostAction.
                0 -> CreatePostComposeScreen(
                    modifier = Modifier,
                    viewModel = viewModel,
                    fragmentManager = fragmentManager,
                    onDiscardPost = onDiscardPost,
                    onCreatePost = onCreatePost,
                    onChangeCommunity = onChangeCommunity,
                    onSelectAiLooks = onSelectAiLooks,
                    onReplaceAiLook = onReplaceAiLook,
                    onAction = onAction
                )
                // This page gets only the discussion view model and an action forwarder. Back
                // presses while it is shown are handled by the wrapper's check of
                // discussionViewModel.hasTitle().
                1 -> CreateDiscussionRoute(
                    viewModel = discussionViewModel,
                    onAction = { onAction(this) }
                )
            }
        }
    }
}

/**
 * Wrapper that handles back navigation and shows discard dialog.
 */
@Composable
fun CreatePostScreenWithBackHandling(
    viewModel: CreatePostViewModel,
    discussionViewModel: CreateDiscussionViewModel,
    fragmentManager: FragmentManager,
    onAction: (CreatePostAction) -> Unit
) {
    // Both states are collected only to read their showDiscardDialog flags below, and collection
    // pauses while the lifecycle is below STARTED.
    val createPostState by viewModel.uiState.collectAsStateWithLifecycle()
    val discussionState by discussionViewModel.uiState.collectAsStateWithLifecycle()

    // imePadding keeps the pager and the dialog above the on-screen keyboard.
    Box(modifier = Modifier.fillMaxSize().imePadding()) {
        // Each callback wraps its request in a CreateRequestedAction so the route decides what the
        // activity receives. Both AI-look callbacks send the same SelectAiLook, and the route
        // chooses between picking and replacing.
        CreatePostScreen(
            viewModel = viewModel,
            discussionViewModel = discussionViewModel,
            fragmentManager = fragmentManager,
            onDiscardPost = { onAction(CreateRequestedAction.OpenPostList) },
            onCreatePost = { title, description, type ->
                onAction(CreateRequestedAction.SubmitPost(title, description, type))
            },
            onChangeCommunity = { onAction(CreateRequestedAction.ChangeCommunity) },
            onSelectAiLooks = { onAction(CreateRequestedAction.SelectAiLook) },
            onReplaceAiLook = { onAction(CreateRequestedAction.SelectAiLook) },
            onBackPress = {
                // Ask before leaving if either screen has unsaved input
                if (viewModel.hasContent()) {
                    // The post screen is checked first, so when both screens have input, only the
                    // post view model's dialog flag is set.
                    viewModel.onAction(CreatePostActions.ShowDiscardDialog)
                } else if (discussionViewModel.hasTitle()) {
                    discussionViewModel.onAction(CreatePostActions.ShowDiscardDialog)
                } else {
                    // Nothing has been typed on either page, so the screen is left without asking.
                    onAction(CreateRequestedAction.NavigateBack)
                }
            },
            onAction = { onAction(it) }
        )

        // Discard dialog overlay
        val shouldShowDialog = (createPostState.showDiscardDialog && viewModel.hasContent()) ||
                (discussionState.showDiscardDialog && discussionViewModel.hasTitle())
        
        // The flag alone is not enough; the matching content check is repeated, so a flag still
        // set after the content was cleared shows no dialog.
        if (shouldShowDialog) {
            DiscardAlertDialog(
                show = true,
                setShowDialog = { show ->
                    if (!show) {
                        // Dismiss the dialog on both screens
                        viewModel.onAction(CreatePostActions.DismissDiscardDialog)
                        // Both are dismissed because either flag may have raised the dialog, and
                        // clearing only one could leave the other set.
                        discussionViewModel.onAction(CreatePostActions.DismissDiscardDialog)
                    }
                },
                onDiscard = { discard ->
                    if (discard) {
                        // Reset states while still on the create post screen
                        viewModel.onAction(CreatePostActions.ResetState)
                        // Both states are reset before OpenPostList is sent, so neither page still
                        // holds its input when these view models are shown again.
                        discussionViewModel.onAction(CreatePostActions.ResetState)
                        // Then navigate back to list
                        onAction(CreateRequestedAction.OpenPostList)
                    }
                }
            )
        }
    }

    // This intercepts the system back while this composable is in composition, using the same
    // order of checks as the top-bar onBackPress, so the two blocks must be kept in step.
    BackHandler {
        // Ask before leaving if either screen has unsaved input
        if (viewModel.hasContent()) {
            viewModel.onAction(CreatePostActions.ShowDiscardDialog)
        } else if (discussionViewModel.hasTitle()) {
            discussionViewModel.onAction(CreatePostActions.ShowDiscardDialog)
        } else {
            // At the route this becomes NavigateBack, which maps to DiscardPost, the same outcome
            // as a confirmed discard.
            onAction(CreateRequestedAction.NavigateBack)
        }
    }
}

/**
 * Entry of the create-post screen: the two pages with back handling, each request turned into the
 * activity's [CreatePostAction] (handled by CallbackDispatcher kind 15). A submitted post carries
 * the text and media held by [viewModel].
 */
@Composable
fun CreatePostRoute(
    viewModel: CreatePostViewModel,
    discussionViewModel: CreateDiscussionViewModel,
    fragmentManager: FragmentManager,
    onAction: (CreatePostAction) -> Unit
) {
    // The when below translates the wrapper's requests, and any action it does not list, such as
    // those coming from the pages, reaches the activity unchanged.
    CreatePostScreenWithBackHandling(
        viewModel = viewModel,
        discussionViewModel = discussionViewModel,
        fragmentManager = fragmentManager,
        onAction = { action ->
            when (action) {
                // Leaving with nothing typed and confirming a discard both reach the activity as
                // DiscardPost.
                CreateRequestedAction.OpenPostList,
                CreateRequestedAction.NavigateBack -> onAction(DiscardPost)

                // This is a one-to-one rename into the activity's action type.
                CreateRequestedAction.ChangeCommunity -> onAction(ChangeCommunityClicked)

                // The list is read at the moment of the request: an empty avatarList sends
                // AiLooksClicked and a non-empty one sends ReplaceAiLooksClicked, whichever of the
                // two buttons was tapped.
                CreateRequestedAction.SelectAiLook -> onAction(
                    if (viewModel.uiState.value.avatarList.isEmpty()) AiLooksClicked else ReplaceAiLooksClicked
                )

                is CreateRequestedAction.SubmitPost -> {
                    // The media comes from the view model's state at submit time and is not
                    // carried in the request.
                    val media: List<PostMedia> = viewModel.uiState.value.postMediaItems
                    // The request's description and type are not forwarded; the call passes the
                    // title, the media list and false.
                    onAction(CreatePost(action.title, media, false))
                }

                else -> onAction(action)
            }
        }
    )
}
