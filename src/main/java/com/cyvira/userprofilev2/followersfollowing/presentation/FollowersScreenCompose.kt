/*
 * Shows a paged list of a user's followers, each row with its own follow button.
 * FollowersScreenCompose builds a Pager from FollowersFollowingPagingSourceFactory and caches its
 * flow in the view model's scope. It draws each loaded FollowerData as a FollowFollowingListItem
 * inside a LazyColumn, below a header with a back icon and a title. A follow tap calls the view
 * model's handleFollowRequest, and the row hides its own button at once without waiting for the
 * list to reload. A retry row appears when the first load fails, and followersEmptyState fills the
 * list whenever it holds no rows.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import com.cyvira.common.theme.coreui.buttons.NostraButtonSmallPrimary
import com.cyvira.common.theme.coreui.text.headlineMedium
import com.cyvira.common.theme.coreui.text.NostraTextTitleXLarge
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.imageutils.loadImageComposable
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.followersfollowing.data.FollowerData
import com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel.FollowersFollowingPagingSourceFactory
import com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel.FollowersFollowingViewModel

/**
 * One row shows the avatar, the display name above the full name, and a follow button at the end.
 * A tap on the avatar calls openUserProfile. A tap on Follow calls onFollowClicked and then sets
 * only this row's local state, so the caller's isFollowing is never changed from here.
 */
@Composable
fun FollowFollowingListItem(
    userName: String,
    name: String,
    profileImage: String,
    isFollowing: Boolean,
    openUserProfile: () -> Unit,
    onFollowClicked: () -> Unit,
) {
    // Keyed on the row's user and isFollowing, so a new value from the caller resets it; otherwise
    // only the button tap changes this state.
    val followingState = remember(userName, isFollowing) {
        mutableStateOf(isFollowing)
    }
    Row(
        modifier = Modifier.padding(12.dp),
        Arrangement.Center,
        Alignment.CenterVertically
    ) {
        loadImageComposable(
            model = profileImage,
            modifier = Modifier
                .clip(CircleShape)
                .size(44.dp)
                .clickable {
                    openUserProfile()
                }
        )
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            NostraTextTitleXLarge(userName, color = Color.Unspecified)
            // The full name is white at alpha 0x99 (153/255, about 60%), so it reads as secondary
            // to the display name above it.
            NostraTextTitleXLarge(name, color = Color(0x99FFFFFF))
        }
        // This weighted spacer takes all leftover width, which pushes the follow button to the
        // row's right edge.
        Spacer(modifier = Modifier.weight(1f))
        AnimatedVisibility(followingState.value) {
        }
        // The follow button is shown only until the user has been followed
        AnimatedVisibility(!followingState.value) {
            // The callback runs first and the local flag is set second. The button hides whatever
            // the request does, and it comes back only when userName or isFollowing changes the
            // remember keys.
            NostraButtonSmallPrimary(text = "Follow", onClick = {
                onFollowClicked()
                followingState.value = true
            })
        }
    }

}

/**
 * A new view model instance or a new userId makes remember build a fresh Pager, which loads again
 * from the first page. Passing the same pair keeps the pages already cached.
 */
@Composable
fun FollowersScreenCompose(
    modifier: Modifier = Modifier,
    followersFollowingViewModel: FollowersFollowingViewModel,
    userId: String,
    onBackPressed: () -> Unit
) {
    // The Pager and flow are built once per view model and user; cachedIn ties the
    // cached pages to the view model's scope, so they outlive the screen's composition.
    val pagingItems = remember(followersFollowingViewModel, userId) {
        // Pages hold 10 items and placeholders are off, so itemCount counts only rows that have
        // already loaded.
        Pager(
        config = PagingConfig(10, enablePlaceholders = false),
        pagingSourceFactory = FollowersFollowingPagingSourceFactory(
            followersFollowingViewModel,
            userId,
            1
        ) as () -> PagingSource<Int, FollowerData>)
        .flow
        .cachedIn(followersFollowingViewModel.viewModelScope)
    }
        .collectAsLazyPagingItems()

    // LocalContext can be read only during composition, so it is captured here and used later by
    // the avatar tap lambdas.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxSize(),
        Arrangement.Top,
        Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(48.dp)
                .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon keeps its own colours because the tint is Unspecified. The title in the
            // same Box is centred across the full width, while the icon stays at the top start.
            Icon(painter = painterResource(id = R.drawable.icannotback),
                contentDescription = "back button",
                modifier = Modifier.clickable {
                    onBackPressed()
                }, tint = Color.Unspecified
            )
            headlineMedium(text = "Followers", modifier = Modifier.align(Alignment.Center),
                color = Color.Unspecified, textAlign = TextAlign.Center)       }

        LazyColumn {
            // A failed first page shows the retry button, which loads it again.
            if (pagingItems.loadState.refresh is LoadState.Error) item(content = followersRetryItem(pagingItems::retry))
            // Reading through get(index) also tells the paging library which position is on
            // screen, so it can fetch the next page. A null item falls back to empty strings and
            // not-following.
            items(pagingItems.itemCount) { index ->
                val item = pagingItems.get(index)
                FollowFollowingListItem(
                    userName = item?.followerDisplayName.orEmpty(),
                    name = item?.followerFullName.orEmpty(),
                    profileImage = item?.followerAvatar.orEmpty(),
                    isFollowing = item?.isFollowing ?: false,
                    openUserProfile = {
                        OpenUserProfileAction(context, pagingItems, index, 0).invoke()
                    },
                    onFollowClicked = {
                        pagingItems.get(index)?.apply {
                            // The item is read again when the tap happens. A row with no
                            // followerId sends nothing, but its button still hides because the row
                            // sets its state after the callback.
                            if ( followerId != null) {
                                // The request pairs the signed-in user's id from
                                // UserLoginStateManager with the follower's id, not with the
                                // userId of the profile being viewed.
                                followersFollowingViewModel.handleFollowRequest(UserLoginStateManager.getUserId(), followerId)
                            }
                        }
                    }
                )
            }
            item {
                // Only itemCount is checked, so the empty state also shows next to the retry row
                // after a failed first load.
                AnimatedVisibility(pagingItems.itemCount == 0) {
                    followersEmptyState()
                }
            }
        }

    }

}

/**
 * Lays out the illustration above the empty-state title, both centred horizontally.
 */
@Composable
fun followersEmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.follow_empty_state_illustration),
            contentDescription = ""
        )
        // Leaves a 4dp gap between the illustration and the title.
        Spacer(modifier = Modifier.height(4.dp))
        headlineMedium(text = stringResource(R.string.follow_empty_state_title),
            color = Color.Unspecified)
    }
}
