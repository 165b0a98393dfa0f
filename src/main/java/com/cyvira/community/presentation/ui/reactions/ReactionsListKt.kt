/*
 * Renders a reactions screen: a back-and-title bar, a row of tabs built from reaction counts, and
 * a paged list of the profiles that reacted. ReactionsList collects the view model's state, turns
 * each non-null count into a tab, and reads state.reactedProfiles as lazy paging items. Picking a
 * tab calls fetchReactedProfiles with that tab's reaction type and the screen's contentId. The
 * list then shows a spinner, a retry button or profile rows, depending only on the paging refresh
 * state. Tapping a row opens that user's profile through NostraRedirectionManager.
 */
@file:JvmName("ReactionsListKt")

package com.cyvira.community.presentation.ui.reactions

import com.cyvira.community.R
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.cyvira.common.theme.coreui.buttons.NostraButtonLargePrimary
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.headlineMedium
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel

/**
 * Fixed-height bar: the back icon is pinned top-start while the title centres itself in the whole
 * box, so the title stays centred whatever the icon's width.
 */
@Composable
fun ReactionsTopBar() {

    // The cast requires the composition's context to be the Activity itself; any other context
    // type makes this line throw ClassCastException.
    val activity = LocalContext.current as Activity

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Tapping the icon finishes the hosting activity, so it closes the whole screen.
        Icon(
            painter = painterResource(R.drawable.svg_back),
            tint = Color.Unspecified,
            contentDescription = "back button",
            modifier = Modifier.clickable(onClick = { activity.finish() }),
        )

        headlineMedium(
            color = Color.Unspecified,
            text = "Reactions",
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * contentId is never used to build the UI; it is only forwarded with each tab pick, so the view
 * model knows which content's reactions to fetch.
 */
@Composable
fun ReactionsList(
    modifier: Modifier,
    contentId: String,
    viewModel: ReactionsViewModel
) {

    // Each new state emission recomposes this function and rebuilds the tabs below; collection
    // pauses while the lifecycle is below its active state.
    val state by viewModel.state.collectAsStateWithLifecycle()

    val context = LocalContext.current

    val reactionsCount = state.reactionsCount
    val nostraLikesCount = state.nostraLikesCount
    val nostraBuffCount = state.nostraBuffCount
    val nostraOgCount = state.nostraOgCount
    val nostraOpCount = state.nostraOpCount

    // The list is rebuilt on every recomposition in a fixed order: All, like, OG, buff, OP. Note
    // that OG comes before buff even though the counts are read in the other order. A null count
    // drops its tab. For example, counts all=5, like=3, og=null, buff=2, op=null give the tabs
    // All(5), like(3), buff(2).
    val tabs = mutableListOf<ReactionTab>()

    if (reactionsCount != null) {
        tabs += ReactionTab(
            icon = null,
            title = "All",
            count = reactionsCount,
            reactionType = null,
        )
    }

    if (nostraLikesCount != null) {
        tabs += ReactionTab(
            icon = R.drawable.svg_nostra_like_filled,
            title = null,
            count = nostraLikesCount,
            reactionType = Reaction.NOSTRA_LIKE,
        )
    }

    if (nostraOgCount != null) {
        tabs += ReactionTab(
            icon = R.drawable.svg_nostra_og_filled,
            title = null,
            count = nostraOgCount,
            reactionType = Reaction.NOSTRA_OG,
        )
    }

    if (nostraBuffCount != null) {
        tabs += ReactionTab(
            icon = R.drawable.svg_nostra_buff_filled,
            title = null,
            count = nostraBuffCount,
            reactionType = Reaction.NOSTRA_BUFF,
        )
    }

    if (nostraOpCount != null) {
        tabs += ReactionTab(
            icon = R.drawable.svg_nostra_op_filled,
            title = null,
            count = nostraOpCount,
            reactionType = Reaction.NOSTRA_OP,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NostraColor.Info),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // items stays null until the state holds a reactedProfiles flow; until then only the tabs
        // are shown, with no list, spinner or error.
        val items = state.reactedProfiles?.collectAsLazyPagingItems()

        ReactionsTopBar()

        // If every count is null, the screen shows only the top bar, and neither tabs nor list
        // appear, even if items is non-null.
        if (tabs.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Picking a tab loads the profiles that reacted with that reaction; "All" has none.
                ReactionsTabs(
                    reactionTabs = ArrayList(tabs),
                    onReactionClicked = { viewModel.fetchReactedProfiles(it.reactionType, contentId) }
                )
                if (items != null) {
                    // The count is read once per recomposition, and paging changes to it trigger a
                    // new recomposition.
                    val itemCount = items.itemCount
                    LazyColumn(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Only the refresh state is checked, so loading or errors while appending
                        // further pages change nothing here; rows already loaded stay visible.
                        when (val refreshState = items.loadState.refresh) {
                            LoadState.Loading -> {
                                // While refreshing, the whole list is replaced by a single spinner
                                // item.
                                item {
                                    CircularProgressIndicator(
                                        modifier = Modifier.fillMaxSize()
                                    )
                                }
                            }

                            is LoadState.Error -> {
                                // refreshState is smart-cast to Error here, so the click handler
                                // below captures that specific error object.
                                item {
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Pressing this button prints the stored error and
                                        // starts a reload.
                                        NostraButtonLargePrimary(
                                            modifier = Modifier.wrapContentSize(),
                                            text = "Retry!",
                                            onClick = {
                                                refreshState.error.printStackTrace()
                                                items.retry()
                                            }
                                        )
                                    }
                                }
                            }

                            is LoadState.NotLoading -> {
                                // Reading items[index] lets paging load more pages as the user
                                // scrolls near the end; a null placeholder renders nothing.
                                items(itemCount) { index ->
                                    items[index]?.let { post ->
                                        val avatar = post.userAvatar
                                        // Rows whose avatar is null are skipped entirely. For
                                        // example, with itemCount 10 and two null avatars, only 8
                                        // rows are drawn.
                                        if (avatar != null) {
                                            // The row shows the user name, name, avatar and
                                            // reaction type. Tapping it opens the USER_PROFILE
                                            // screen for post.profileRedirectionUserId, using the
                                            // composition's context.
                                            ReactionProfile(
                                                userName = post.userName,
                                                name = post.name,
                                                profileImage = avatar,
                                                reactionType = post.reactionType,
                                                onClick = {
                                                    NostraRedirectionManager.openProfile(
                                                        context,
                                                        NostraRedirectionDataModel(
                                                            RedirectionConstants.ScreenName.USER_PROFILE,
                                                            post.profileRedirectionUserId
                                                        )
                                                    )
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
