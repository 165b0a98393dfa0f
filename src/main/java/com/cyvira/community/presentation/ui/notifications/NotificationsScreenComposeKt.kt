/*
 * Builds the notifications screen from Compose pieces: a black header with a back arrow, a paged
 * list, avatar clusters with a badge icon, a community chip and an empty-state placeholder.
 * showNotificationsScreen creates a Pager over NotificationsPagingSource backed by the view
 * model's repository and caches its flow in viewModelScope. It hands that flow to
 * NotificationsList, which collects it into LazyPagingItems and fills a LazyColumn through
 * notificationsListContent. Several functions only forward to another one under a different name.
 * The two headers differ in how they reach the activity: one casts the context, the other walks
 * its wrapper chain.
 */
@file:JvmName("NotificationsScreenComposeKt")

package com.cyvira.community.presentation.ui.notifications

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems

import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.common.theme.coreui.text.headlineMedium
import com.cyvira.common.utils.imageutils.loadImageComposable
import com.cyvira.community.R
import com.cyvira.community.data.model.notifications.Notification
import com.cyvira.community.data.model.notifications.NotificationUserAvatars
import com.cyvira.community.data.model.notifications.UserDetails
import com.cyvira.community.presentation.viewmodel.NotificationsViewModel

import com.cyvira.community.data.source.NotificationsPagingSource
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge

import kotlinx.coroutines.flow.Flow

/**
 * Loads the notification's own image through loadImageComposable with only the caller's modifier,
 * so no placeholder is given while it loads.
 */
@Composable
fun showNotificationImage(
    modifier: Modifier,
    imageUrl: String
) {
    loadImageComposable(model = imageUrl, modifier = modifier)
}

/**
 * Draws a 40dp cluster, either the notification image or up to three user avatars, each with a
 * small badge icon at the bottom-right. Only the single-avatar layout reacts to taps. It passes
 * the whole list, not just the one user, to onUserProfileClicked.
 */
@Composable
fun showNotificationAvatars(
    userAvatars: List<UserDetails>?,
    notificationIcon: String,
    notificationImage: String?,
    onUserProfileClicked: (List<UserDetails>?) -> Unit,
) {
    // The image branch and the avatar branch are independent. When notificationImage and
    // userAvatars are both non-null, two 40dp boxes are emitted one after the other into the
    // caller's layout.
    notificationImage?.let {
        Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.TopStart) {
            showNotificationImage(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(36.dp),
                imageUrl = it
            )
            // Badge: clip comes before background, so the rectangular warning fill is cut to a
            // circle. Size 20dp followed by padding 4dp leaves a 12dp icon inside. Unlike the
            // avatar badge below, this one falls back to a placeholder drawable.
            loadImageComposable(
                model = notificationIcon,
                contentDescription = "",
                placeholderModel = R.drawable.avtar_logo_4,
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .align(alignment = Alignment.BottomEnd)
                    .background(color = NostraColor.Warning, shape = RectangleShape)
                    .size(20.dp)
                    .padding(4.dp),
            )
        }
    }
    // A null list draws nothing here.
    userAvatars?.let { it ->
        Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.TopStart) {
            // The layout depends on the exact list size. One avatar is drawn at 36dp, two at 28dp
            // on opposite corners, and three at 24dp in three corners, leaving the bottom-right
            // for the badge. A size that matches none of the three counts draws no avatars, but
            // the badge below is still drawn.
            when (it.size) {
                // clickable comes after clip and size in the chain, so the tap area is the clipped
                // 36dp circle.
                NotificationUserAvatars.SINGLE_USER_AVATAR.count() -> {
                    val userImage: Modifier =
                        Modifier
                            .clip(CircleShape)
                            .align(alignment = Alignment.TopStart)
                            .size(36.dp)
                    showUserAvatarImage(
                        modifier = userImage
                            .clickable(true, onClick = {
                                onUserProfileClicked(userAvatars)
                            }),
                        imageUrl = it[0].userAvatar
                    )
                }

                // Placing both circles top-right and bottom-left makes them overlap diagonally,
                // since 28dp plus 28dp is more than the 40dp box.
                NotificationUserAvatars.TWO_USER_AVATARS.count() -> {
                    showUserAvatarImage(
                        modifier = Modifier
                            .clip(shape = CircleShape)
                            .align(alignment = Alignment.TopEnd)
                            .size(28.dp),
                        imageUrl = it[0].userAvatar
                    )
                    showUserAvatarImage(
                        modifier = Modifier
                            .clip(shape = CircleShape)
                            .align(alignment = Alignment.BottomStart)
                            .size(28.dp),
                        imageUrl = it[1].userAvatar
                    )
                }

                NotificationUserAvatars.THREE_USER_AVATARS.count() -> {
                    showUserAvatarImage(
                        modifier = Modifier
                            .clip(shape = CircleShape)
                            .align(alignment = Alignment.TopStart)
                            .size(24.dp),
                        imageUrl = it[0].userAvatar
                    )
                    showUserAvatarImage(
                        modifier = Modifier
                            .clip(shape = CircleShape)
                            .align(alignment = Alignment.TopEnd)
                            .size(24.dp),
                        imageUrl = it[1].userAvatar
                    )
                    showUserAvatarImage(
                        modifier = Modifier
                            .clip(shape = CircleShape)
                            .align(alignment = Alignment.BottomStart)
                            .size(24.dp),
                        imageUrl = it[2].userAvatar
                    )
                }
            }
            // This is the same badge as in the image branch but with no placeholder. It is drawn
            // last, so it sits above the avatars.
            loadImageComposable(
                model = notificationIcon,
                contentDescription = "",
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .align(alignment = Alignment.BottomEnd)
                    .background(color = NostraColor.Warning, shape = RectangleShape)
                    .size(20.dp)
                    .padding(4.dp),
            )
        }
    }
}

/**
 * Header with a fixed "Notifications" title and no modifier parameter. NotificationsHeader takes
 * both as arguments.
 */
@Composable
fun showNotificationsHeader() {
    // The cast requires the composition's context to be an Activity itself. A ContextWrapper
    // around one makes it throw ClassCastException, which NotificationsHeader avoids with
    // findActivity.
    val activity = LocalContext.current as Activity
    Row(
        Modifier
            .fillMaxWidth()
            .background(color = Color.Black, shape = RectangleShape)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the arrow calls finish() on the activity.
        Image(
            painter = painterResource(id = R.drawable.arrow_left),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .clickable(true, onClick = {
                    activity.finish()
                })
        )
        // The width left after the 24dp arrow is split into three equal parts. With no textAlign,
        // the title starts at the left edge of the middle part instead of being centred in it.
        Spacer(modifier = Modifier.weight(1f, true))
        headlineMedium(
            "Notifications",
            modifier = Modifier.weight(1f, true),
            color = Color.White
        )
        Spacer(modifier = Modifier.weight(1f, true))
    }
}


/**
 * Lays out the header, a 16dp gap and the paged list, padded away from the display cutout. The
 * navigation callbacks are passed straight through to the rows.
 */
@Composable
fun showNotificationsScreen(
    viewModel: NotificationsViewModel,
    onUserProfileClicked: (List<UserDetails>?) -> Unit,
    onRedirectToPost: (String) -> Unit,
    onRedirectToChat: (String, String) -> Unit,
) {
    Column(
        modifier = Modifier.displayCutoutPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        showNotificationsHeader()
        Spacer(modifier = Modifier.height(16.dp))
        // This is a factory, not an instance. Pager calls it to create a fresh
        // NotificationsPagingSource for each load generation, such as after a refresh, because a
        // PagingSource cannot be reused once it is invalidated.
        val pagingSource = {
            NotificationsPagingSource(
                notificationsRepository = viewModel.notificationsRepository
            )
        }
        // The Pager is remembered per view model, so the cached flow and its paging state are kept
        // across recompositions; it loads from the first page, ten items at a time.
        val pager = remember(viewModel) { Pager(config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = pagingSource) }
        // cachedIn keeps the loaded pages in viewModelScope, so they live as long as the view
        // model does. remember(pager) returns the same cached flow on every recomposition, so the
        // collector in NotificationsList is not restarted.
        val pagingNotifications =
            remember(pager) { pager.flow.cachedIn(viewModel.viewModelScope) }

        NotificationsList(
            notifications = pagingNotifications,
            onUserProfileClicked = onUserProfileClicked,
            onRedirectToPost = onRedirectToPost,
            onRedirectToChat = onRedirectToChat
        )
    }
}

/**
 * Accepts any Flow of PagingData and shows it in a LazyColumn that fills the available space.
 */
@Composable
fun NotificationsList(
    notifications: Flow<PagingData<Notification>>,
    onUserProfileClicked: (List<UserDetails>?) -> Unit,
    onRedirectToPost: (String) -> Unit,
    onRedirectToChat: (String, String) -> Unit,
) {
    // Collects the flow while in composition. Newly loaded pages and refreshes change itemCount
    // and recompose the LazyColumn.
    val pagingItems = notifications.collectAsLazyPagingItems()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        notificationsListContent(
            pagingItems,
            onUserProfileClicked,
            onRedirectToPost,
            onRedirectToChat
        )
    }
}

/**
 * Chip showing a 40dp rounded thumbnail and the text "in " followed by communityName. The 16dp end
 * padding is applied before the border, so it stays outside the frame. The 12dp padding after the
 * background is inner spacing.
 */
@Composable
fun showCommunityInfo(thumbnail: String, communityName: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp)
            .border(
                width = 1.dp,
                color = Color.White.copy(alpha = 0.05f),
                shape = RoundedCornerShape(12.dp)
            )
            .background(
                color = Color.White.copy(alpha = 0.05f),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        loadImageComposable(
            model = thumbnail, modifier = Modifier
                .clip(shape = RoundedCornerShape(8.dp))
                .size(40.dp)
                .aspectRatio(1f)
        )
        BodyMedium(
            text = "in $communityName",
            color = Color.White,
        )
    }
}

@Composable
fun showUserAvatarImage(modifier: Modifier, imageUrl: String) {
    loadImageComposable(model = imageUrl, modifier = modifier)
}

/**
 * Reuses the left-arrow drawable at 12dp, tilted 24 degrees and drawn at 60% alpha. The caller's
 * modifier comes first in the chain, so its padding or offset applies before the fixed size.
 */
@Composable
fun showDimmedIcon(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.arrow_left),
        contentDescription = "",
        modifier = modifier
            .size(12.dp)
            .graphicsLayer(rotationZ = 24f),
        alpha = 0.6f
    )
}


/** [NotificationsList] under the name the Java restart lambda (CreateComponentRecomposeDispatcher) calls. */
@Composable
fun showNotificationsList(
    notifications: Flow<PagingData<Notification>>,
    onUserProfileClicked: (List<UserDetails>?) -> Unit,
    onRedirectToPost: (String) -> Unit,
    onRedirectToChat: (String, String) -> Unit,
) {
    NotificationsList(notifications, onUserProfileClicked, onRedirectToPost, onRedirectToChat)
}

/**
 * Top bar: back arrow (finishes the activity), then [title] centred in the remaining width.
 * Called from Java by [NotificationScreenComposable] as (Modifier, String, Composer, changed).
 */
@Composable
fun NotificationsHeader(modifier: Modifier, title: String) {
    val context = LocalContext.current
    // Finishes the hosting activity; a context that is not an activity makes the arrow a no-op.
    val onBack: () -> Unit = remember(context) {
        // findActivity unwraps ContextWrapper layers, so this works where the plain cast in
        // showNotificationsHeader would throw. remember(context) rebuilds the action only when the
        // context changes.
        val activity = context.findActivity()
        // The parentheses make the else value a lambda. Written as else { } it would be an empty
        // block yielding Unit, not a () -> Unit.
        if (activity != null) ActivityFinisher(activity, 0) else ({ })
    }
    Row(
        modifier
            .fillMaxWidth()
            .background(color = Color.Black, shape = RectangleShape)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.arrow_left),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onBack),
        )
        // Equal weights on the spacers and the title put the title in the middle third.
        Spacer(modifier = Modifier.weight(1f, true))
        // Unlike showNotificationsHeader, textAlign centres the text within the middle third, so
        // the title sits at the centre of the space after the arrow.
        headlineMedium(
            title,
            modifier = Modifier.weight(1f, true),
            color = Color.White,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.weight(1f, true))
    }
}

/**
 * Placeholder for an empty list: illustration, [label], and a centred two-line description.
 * Called from Java by [NotificationScreenComposable] as (Modifier, String, Composer, changed).
 */
@Composable
fun NotificationsEmptyState(modifier: Modifier, label: String) {
    // The caller's modifier is applied first, then fillMaxSize and 16dp padding, so the column is
    // centred in the whole available area.
    Box(
        modifier = modifier.fillMaxSize().padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painterResource(R.drawable.ill_conversations),
                contentDescription = "no notifications image",
                modifier = Modifier.width(100.dp).height(80.dp),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // label comes from the caller. The description below is a fixed string resource.
            BodyMedium(label, color = Color.White)
            Spacer(modifier = Modifier.height(4.dp))
            // Drawn in NostraColor.Background and limited to maxLines = 2.
            NostraTextTitleLarge(
                stringResource(R.string.no_notification_description),
                color = NostraColor.Background,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }
    }
}

/**
 * The avatar section of a row under the name the Java restart lambda
 * (CreateComponentRecomposeDispatcher) calls; the same as [showNotificationAvatars].
 */
@Composable
fun showNotificationsSection(
    userAvatars: List<UserDetails>?,
    notificationIcon: String,
    notificationImage: String?,
    onUserProfileClicked: (List<UserDetails>?) -> Unit,
) {
    showNotificationAvatars(userAvatars, notificationIcon, notificationImage, onUserProfileClicked)
}

/**
 * tailrec turns the walk up the baseContext chain into a loop. It returns the first Activity
 * found, or null once it reaches a context that is neither an Activity nor a ContextWrapper.
 */
private tailrec fun android.content.Context.findActivity(): android.app.Activity? = when (this) {
    is android.app.Activity -> this
    is android.content.ContextWrapper -> baseContext.findActivity()
    else -> null
}
