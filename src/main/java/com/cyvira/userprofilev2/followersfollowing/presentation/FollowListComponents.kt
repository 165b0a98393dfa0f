/*
 * Compose pieces that a follow-list screen plugs into its lazy list: a pulsing placeholder and a
 * spinner for loading, a retry message for failure, title rows that count loaded items, a
 * Following chip, and row builders. The row builders return item lambdas that read one entry of
 * LazyPagingItems, and reading it lets the pager fetch nearby pages. Each lambda maps the entry
 * onto FollowFollowingListItem and wires its taps to the profile-opening and follow actions or to
 * the view model. Null entries render as blank rows with isFollowing false.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.cyvira.common.theme.coreui.buttons.NostraButtonSmallSecondary
import com.cyvira.common.theme.coreui.text.headlineMedium
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.userprofilev2.followersfollowing.data.FollowerData
import com.cyvira.userprofilev2.followersfollowing.data.FollowingData
import com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel.FollowersFollowingViewModel

/** Grey rows pulsing in opacity while the first page of a follow list loads. */
@Composable
fun PulsingShimmerLoader(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // The alpha runs from 0.3 to 0.9 over 800 ms and back again, so a full pulse takes 1.6 s; all
    // six rows read this one value and pulse together.
    val alpha = transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmerAlpha"
    )
    Column(modifier = modifier.fillMaxWidth().padding(12.dp)) {
        repeat(6) {
            // height comes before padding, so each row takes 44dp, but the grey fill applied after
            // the padding covers only the inner 36dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(vertical = 4.dp)
                    .alpha(alpha.value)
                    .background(Color(0x33FFFFFF), RoundedCornerShape(8.dp))
            )
        }
    }
}

/** Small centred spinner. */
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        // The spinner is fixed at 24dp and white regardless of theme, inside a box padded by 24dp
        // on every side.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White)
    }
}

/** Centred retry entry shown when the first page fails; the list's retry lives in the items. */
@Composable
fun RetryButton(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        followersRetryItemContent()
    }
}

@Composable
private fun followersRetryItemContent() {
    headlineMedium(text = "Something went wrong. Retry!", color = Color.Unspecified)
}

/** Title row above the followers list with the number of loaded followers. */
@Composable
fun FollowersHeaderContent(pagingItems: LazyPagingItems<*>) {
    // itemCount counts the items loaded so far, not the server total: with 40 rows loaded the
    // title reads Followers (40), and it grows as later pages append.
    headlineMedium(
        text = "Followers (${pagingItems.itemCount})",
        modifier = Modifier.padding(12.dp),
        color = Color.Unspecified
    )
}

/** Title row above the following list with the number of loaded users. */
@Composable
fun FollowingHeaderContent(pagingItems: LazyPagingItems<*>) {
    // Same count rule as the followers header, taken from whichever paging list is passed in.
    headlineMedium(
        text = "Following (${pagingItems.itemCount})",
        modifier = Modifier.padding(12.dp),
        color = Color.Unspecified
    )
}

/** The "Following" chip shown once a user is followed; onClick null means it is display only. */
@Composable
fun AnimatedVisibilityScope.FollowersToggleContent(onClick: (() -> Unit)?) {
    // A null onClick makes the tap do nothing, since the wrapper lambda only invokes it when
    // present; the AnimatedVisibilityScope receiver means it can only be called inside an
    // AnimatedVisibility block.
    NostraButtonSmallSecondary(text = "Following", onClick = { onClick?.invoke() })
}

/**
 * Same chip and label as FollowersToggleContent, kept as a separate entry point for the following
 * list.
 */
@Composable
fun AnimatedVisibilityScope.FollowingToggleContent(onClick: (() -> Unit)?) {
    NostraButtonSmallSecondary(text = "Following", onClick = { onClick?.invoke() })
}

/** Row content of the followers list: opens the profile or follows back the user at the index. */
fun FollowersItemsContent(
    pagingItems: LazyPagingItems<*>,
    context: Context,
    viewModel: FollowersFollowingViewModel,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = pagingItems[index] as FollowerData?
    FollowFollowingListItem(
        userName = item?.followerDisplayName.orEmpty(),
        name = item?.followerFullName.orEmpty(),
        profileImage = item?.followerAvatar.orEmpty(),
        isFollowing = item?.isFollowing ?: false,
        openUserProfile = { OpenUserProfileAction(context, pagingItems, index, 0).invoke() },
        onFollowClicked = {
            item?.followerId?.let {
                // Runs only when the row's followerId is non-null, passing the signed-in user's id
                // from UserLoginStateManager and the follower's id. Opening the profile goes
                // through OpenUserProfileAction with the index and 0, where the following list
                // passes 1.
                viewModel.handleFollowRequest(UserLoginStateManager.getUserId(), it)
            }
        }
    )
}

/** Row content of the following list. */
fun FollowingItemsContent(
    pagingItems: LazyPagingItems<*>,
    context: Context,
    viewModel: FollowersFollowingViewModel,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = pagingItems[index] as FollowingData?
    FollowFollowingListItem(
        userName = item?.followedUserDisplayName.orEmpty(),
        name = item?.followedUserFullName.orEmpty(),
        profileImage = item?.followedUserAvatar.orEmpty(),
        isFollowing = item?.isFollowing ?: false,
        openUserProfile = { OpenUserProfileAction(context, pagingItems, index, 1).invoke() },
        onFollowClicked = { FollowUserClickAction(pagingItems, index, viewModel, 1).invoke() }
    )
}
