/*
 * Draws a user's following list as a paged lazy column under a header with a back arrow.
 * FollowingScreenCompose builds a Pager over the paging source factory, caches its flow in the
 * view model's scope and collects it as lazy paging items. Each row reads the loaded FollowingData
 * and hands profile and follow clicks to action objects, together with the row's index.
 * FollowingEmptyState fills the list while it holds no items.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import com.cyvira.common.theme.coreui.text.headlineMedium
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.followersfollowing.data.FollowingData
import com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel.FollowersFollowingPagingSourceFactory
import com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel.FollowersFollowingViewModel

@Composable
fun FollowingScreenCompose(
    modifier: Modifier = Modifier,
    userId: String,
    followFollowingViewModel: FollowersFollowingViewModel,
    onBackPressed: () -> Unit,
) {
    // Page size is 10 and placeholders are enabled. A change of view model or userId yields a new
    // Pager, so the list reloads for the new user.
    val pager = remember(followFollowingViewModel, userId) { Pager(
        config = PagingConfig(10, enablePlaceholders = true),
        pagingSourceFactory = FollowersFollowingPagingSourceFactory(followFollowingViewModel, userId, 0) as () -> PagingSource<Int, FollowingData>
    ) }
    // The cached flow lives in the view model's scope, so loaded pages survive recomposition. The
    // Pager and its cached flow are remembered per view model and user, so recomposition reuses them.
    val pagingItems = remember(pager) { pager.flow.cachedIn(followFollowingViewModel.viewModelScope) }.collectAsLazyPagingItems()
    // Read here during composition, because the click lambdas below run outside it, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // The header is 48dp tall with 12dp padding: the arrow sits at the top start and the title
        // is centred in the box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Color.Unspecified as the tint draws the drawable in its own colours.
            Icon(
                painter = painterResource(R.drawable.vds_arrow_back_vector),
                contentDescription = "back button",
                modifier = Modifier.clickable {
                    onBackPressed()
                },
                tint = Color.Unspecified
            )
            headlineMedium(
                text = "Following",
                modifier = Modifier.align(Alignment.Center),
                color = Color.Unspecified,
                textAlign = TextAlign.Center
            )
        }
        // The retry row (if any) and the empty-state row come first, so data rows sit one or two
        // list positions after their paging index idx.
        LazyColumn {
            // A failed first page shows the retry button, which loads it again.
            if (pagingItems.loadState.refresh is LoadState.Error) item(content = followingRetryItem(pagingItems::retry))
            item {
                // Show the empty state
                AnimatedVisibility(visible = pagingItems.itemCount == 0) {
                    FollowingEmptyState()
                }
            }
            // With placeholders, pagingItems[idx] can be null for a position not yet loaded, which
            // then renders blank text and isFollowing false. Indexing also tells Paging which
            // position is being viewed, which drives loading of further pages.
            items(pagingItems.itemCount) { idx ->
                val displayName = pagingItems[idx]?.followedUserDisplayName ?: ""
                val fullName = pagingItems[idx]?.followedUserFullName ?: ""
                val avatar = pagingItems[idx]?.followedUserAvatar ?: ""
                val isFollowing = pagingItems[idx]?.isFollowing ?: false
                // Each click builds a fresh action object from the paging items and this row's
                // index, rather than from the copied fields above.
                FollowFollowingListItem(
                    userName = displayName,
                    name = fullName,
                    profileImage = avatar,
                    isFollowing = isFollowing,
                    openUserProfile = { OpenUserProfileAction(context, pagingItems, idx, 1).invoke() },
                    onFollowClicked = { FollowUserClickAction(pagingItems, idx, followFollowingViewModel, 1).invoke() },
                )
            }
        }
    }
}

@Composable
fun FollowingEmptyState(modifier: Modifier = Modifier) {
    // Centres an illustration and the empty-state title in the space it is given.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.add_stories_add_to_stories_illus),
            contentDescription = ""
        )
        Spacer(modifier = modifier.height(4.dp))
        headlineMedium(
            text = stringResource(id = R.string.following_empty_title),
            color = Color.Unspecified
        )
    }
}
