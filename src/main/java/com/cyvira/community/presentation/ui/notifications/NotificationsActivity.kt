package com.cyvira.community.presentation.ui.notifications

import androidx.lifecycle.ViewModelProvider
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import app.groups.LoadingStateUpdater
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.community.presentation.viewmodel.NotificationsViewModel

class NotificationsActivity : NostraBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(Color.BLACK)
        // Fires once per activity creation, so a configuration change that recreates the activity
        // logs the landing again.
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
            "notifications_screen_landed",
            mapOf("user_id" to UserLoginStateManager.getUserId()),
        )
        setContent {
            showNotificationsScreen(
                viewModel = viewModel,
                onUserClick =
                    remember(this) {
                        // remember(this) keeps one handler instance per activity across
                        // recompositions; 0 selects the user-profile branch of
                        // NotificationClickHandler.
                        NotificationClickHandler(this, 0)
                    },
                onPostClick =
                    remember(this) {
                        // Any id other than 0 takes the post-details branch, so 1 here opens the
                        // clicked post.
                        NotificationClickHandler(this, 1)
                    },
                launchPostDetail =
                    remember(this) {
                        LoadingStateUpdater(this, 2)
                    },
            )
        }
    }

    /**
     * Declared after onCreate but resolved lazily, so the setContent lambda reads it only at
     * composition time.
     */
    private val viewModel: NotificationsViewModel by viewModels(
        factoryProducer = { FullScreenViewModelFactoryProvider(6).invoke() as ViewModelProvider.Factory },
    )

    companion object {
        val TAG = NotificationsActivity::class.java.simpleName
    }
}
