@file:JvmName("NotificationsScreenComposeKt")

package com.cyvira.community.presentation.ui.notifications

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge
import com.cyvira.common.theme.coreui.text.headlineMedium
import com.cyvira.common.utils.imageutils.loadImageComposable
import com.cyvira.community.R
import com.cyvira.community.data.model.notifications.Notification
import com.cyvira.community.data.model.notifications.NotificationUserAvatars
import com.cyvira.community.data.model.notifications.UserDetails
import com.cyvira.community.presentation.viewmodel.NotificationsViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The notifications screen: the header with the back arrow, then the paged list.
 *
 * @param onUserProfileClicked receives a user id
 * @param onRedirectToPost receives a post id
 * @param onRedirectToChat receives the conversation type and id (group invite or chat request)
 */
@Composable
fun showNotificationsScreen(
    viewModel: NotificationsViewModel,
    onUserProfileClicked: (String) -> Unit,
    onRedirectToPost: (String) -> Unit,
    onRedirectToChat: (ConversationType, String) -> Unit,
) {
    Column(
        modifier = Modifier.displayCutoutPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NotificationsHeader(modifier = Modifier, title = "Notifications")
        Spacer(modifier = Modifier.height(16.dp))
        // The pages are held by the view model, so recomposition and configuration changes keep
        // the loaded notifications.
        showNotificationsList(
            notifications = viewModel.notificationsFlow,
            onUserProfileClicked = onUserProfileClicked,
            onRedirectToPost = onRedirectToPost,
            onRedirectToChat = onRedirectToChat,
        )
    }
}

@Composable
fun showNotificationsList(
    notifications: Flow<PagingData<Notification>>,
    onUserProfileClicked: (String) -> Unit,
    onRedirectToPost: (String) -> Unit,
    onRedirectToChat: (ConversationType, String) -> Unit,
) {
    val pagingItems = notifications.collectAsLazyPagingItems()
    val content = NotificationsListItemsBuilder(
        items = pagingItems,
        onUserClick = onUserProfileClicked,
        onPostClick = onRedirectToPost,
        onChatClick = onRedirectToChat,
    )
    LazyColumn(modifier = Modifier.fillMaxSize(), content = content)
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
        val activity = context.findActivity()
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
    Box(
        modifier = modifier.fillMaxSize().padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Fixed 100x80dp size, so the drawable's own dimensions never change the layout.
            Image(
                painterResource(R.drawable.ill_conversations),
                contentDescription = "no notifications image",
                modifier = Modifier.width(100.dp).height(80.dp),
            )
            Spacer(modifier = Modifier.height(16.dp))
            BodyMedium(label, color = Color.White)
            Spacer(modifier = Modifier.height(4.dp))
            NostraTextTitleLarge(
                stringResource(R.string.no_notification_description),
                color = NostraColor.Background,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }
    }
}

@Composable
fun showNotificationImage(modifier: Modifier, imageUrl: String) {
    loadImageComposable(model = imageUrl, modifier = modifier)
}

/**
 * The avatar block at the start of a row: a game icon when [notificationImage] is set, and/or up
 * to three user avatars, with [notificationIcon] badged at the bottom-right corner. Only the
 * single-avatar layout is clickable; it passes the whole list to [onUserProfileClicked].
 */
@Composable
fun showNotificationAvatars(
    userAvatars: List<UserDetails>?,
    notificationIcon: String,
    notificationImage: String?,
    onUserProfileClicked: (List<UserDetails>?) -> Unit,
) {
    notificationImage?.let {
        Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.TopStart) {
            showNotificationImage(modifier = Modifier.clip(CircleShape).size(36.dp), imageUrl = it)
            NotificationIconBadge(notificationIcon, Modifier.align(Alignment.BottomEnd))
        }
    }
    userAvatars?.let { users ->
        Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.TopStart) {
            // An empty list or more than three users matches no branch and shows only the badge.
            when (users.size) {
                NotificationUserAvatars.SINGLE_USER_AVATAR.count() -> {
                    showUserAvatarImage(
                        modifier = Modifier
                            .clip(CircleShape)
                            .align(Alignment.TopStart)
                            .size(36.dp)
                            .clickable { onUserProfileClicked(userAvatars) },
                        imageUrl = users[0].userAvatar,
                    )
                }
                // Two avatars at 28dp sit on opposite corners of the 40dp box.
                NotificationUserAvatars.TWO_USER_AVATARS.count() -> {
                    showUserAvatarImage(
                        modifier = Modifier.clip(CircleShape).align(Alignment.TopEnd).size(28.dp),
                        imageUrl = users[0].userAvatar,
                    )
                    showUserAvatarImage(
                        modifier = Modifier.clip(CircleShape).align(Alignment.BottomStart).size(28.dp),
                        imageUrl = users[1].userAvatar,
                    )
                }
                // Three avatars at 24dp fill three corners, leaving bottom-right for the badge.
                NotificationUserAvatars.THREE_USER_AVATARS.count() -> {
                    showUserAvatarImage(
                        modifier = Modifier.clip(CircleShape).align(Alignment.TopStart).size(24.dp),
                        imageUrl = users[0].userAvatar,
                    )
                    showUserAvatarImage(
                        modifier = Modifier.clip(CircleShape).align(Alignment.TopEnd).size(24.dp),
                        imageUrl = users[1].userAvatar,
                    )
                    showUserAvatarImage(
                        modifier = Modifier.clip(CircleShape).align(Alignment.BottomStart).size(24.dp),
                        imageUrl = users[2].userAvatar,
                    )
                }
            }
            // Drawn last so it sits above the avatars.
            NotificationIconBadge(notificationIcon, Modifier.align(Alignment.BottomEnd))
        }
    }
}

/** 20dp round badge with 4dp padding, leaving a 12dp glyph. */
@Composable
private fun NotificationIconBadge(notificationIcon: String, modifier: Modifier) {
    loadImageComposable(
        model = notificationIcon,
        contentDescription = "",
        placeholderModel = R.drawable.avtar_logo_4,
        modifier = modifier
            .clip(CircleShape)
            .background(color = NostraColor.Warning, shape = RectangleShape)
            .size(20.dp)
            .padding(4.dp),
    )
}

/** Community card: thumbnail (when present) and "in <community name>". */
@Composable
fun showCommunityInfo(communityName: String, thumbnail: String?) {
    val faint = Color.White.copy(alpha = 0.05f)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp)
            .border(width = 1.dp, color = faint, shape = RoundedCornerShape(12.dp))
            .background(color = faint, shape = RoundedCornerShape(12.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!thumbnail.isNullOrEmpty()) {
            loadImageComposable(
                model = thumbnail,
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(8.dp))
                    .size(40.dp)
                    .aspectRatio(1f),
            )
        }
        BodyMedium(text = "in $communityName", color = Color.White)
    }
}

@Composable
fun showUserAvatarImage(modifier: Modifier, imageUrl: String) {
    loadImageComposable(model = imageUrl, modifier = modifier)
}

/** Small dimmed arrow at the end of the follow / group cards. */
@Composable
fun showDimmedIcon(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.arrow_left),
        contentDescription = "",
        modifier = modifier
            .size(12.dp)
            .graphicsLayer(rotationZ = 180f),
        alpha = 0.6f,
    )
}

private tailrec fun android.content.Context.findActivity(): android.app.Activity? = when (this) {
    is android.app.Activity -> this
    is android.content.ContextWrapper -> baseContext.findActivity()
    else -> null
}
