/*
 * Shows the notifications screen. It builds the view model through the shared factory provider,
 * logs the landing, then composes the screen with three click callbacks. A user click goes to
 * NotificationClickHandler with selector 0 and uses the first user of the clicked list. A post
 * click goes to selector 1. A chat click goes to LoadingStateUpdater after the type name is turned
 * into a ConversationType. The view model is created lazily, on its first read inside setContent.
 */
package com.cyvira.community.presentation.ui.notifications

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import app.groups.LoadingStateUpdater
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.community.presentation.viewmodel.NotificationsViewModel

class NotificationsActivity : NostraBaseActivity() {

    /** Factory kind 6 builds NotificationsViewModelFactory(NotificationsRepositoryImpl()). */
    private val viewModel: NotificationsViewModel by viewModels(
        factoryProducer = { FullScreenViewModelFactoryProvider(6).invoke() as ViewModelProvider.Factory },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(Color.BLACK)
        // Fires once per activity creation, so a recreation logs the landing again.
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
            "notifications_screen_landed",
            mapOf("user_id" to UserLoginStateManager.getUserId()),
        )
        setContent {
            // remember(this) keeps one handler instance per activity across recompositions.
            val onUserClick = remember(this) { NotificationClickHandler(this, 0) }
            // Any selector other than 0 takes the post-details branch.
            val onPostClick = remember(this) { NotificationClickHandler(this, 1) }
            // Kind 2 of LoadingStateUpdater opens the chat screen for (ConversationType, id); the
            // screen hands the type over by name.
            val onChatClick: (String, String) -> Unit = remember(this) {
                val openChat = LoadingStateUpdater(this, 2)
                // ConversationType.valueOf throws IllegalArgumentException when the name does not
                // match a constant exactly, for example when only the letter case differs.
                val callback: (String, String) -> Unit = { type, id -> openChat(ConversationType.valueOf(type), id) }
                callback
            }
            // A null list, an empty list or a null userId makes the user click do nothing. When
            // the list holds several users, only the first is opened.
            showNotificationsScreen(
                viewModel = viewModel,
                onUserProfileClicked = { users -> users?.firstOrNull()?.userId?.let(onUserClick) },
                onRedirectToPost = onPostClick,
                onRedirectToChat = onChatClick,
            )
        }
    }

    companion object {
        val TAG: String = NotificationsActivity::class.java.simpleName
    }
}
