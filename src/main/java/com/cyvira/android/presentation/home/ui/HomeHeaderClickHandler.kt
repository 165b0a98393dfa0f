/*
 * Builds the home header's click listeners. The notifications listener records analytics on an IO
 * coroutine of the activity's lifecycle scope and navigates on the click thread. Guests go through
 * a home redirection tagged NOTIFICATIONS_ICON, and everyone else goes straight to notifications.
 * The back-header listener tags a profile-click event with the screen of the selected bottom tab,
 * then opens the current user's profile.
 */
package com.cyvira.android.presentation.home.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.android.BuildConfig
import com.cyvira.common.presentation.bottomnavbar.NostraBottomNavTab
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun headerActionClickListener(
    activity: NostraHomeActivity,
    context: Context
): View.OnClickListener {
    return View.OnClickListener {
        // The coroutine is launched and not awaited, so the redirect below starts without waiting
        // for the event, and the tracking is cancelled along with the activity's lifecycle scope.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            setupAppHeaderAction(BuildConfig.VERSION_CODE)
        }

        if (CommunityTabViewModel.isGuestLogin()) {
            NostraRedirectionManager.delegateRedirect(
                context,
                NostraRedirectionDataModel(
                    RedirectionConstants.ScreenName.HOME,
                    "NOTIFICATIONS_ICON"
                )
            )
        } else {
            NostraRedirectionManager.redirectTo(
                context,
                NostraRedirectionDataModel(
                    RedirectionConstants.ScreenName.NOTIFICATIONS,
                    data = ""
                )
            )
        }
    }
}

fun headerBackActionClickListener(
    activity: NostraHomeActivity,
    context: Context
): View.OnClickListener {
    return View.OnClickListener {
        // Profile click analytics
        val selectedTab = activity.bottomUiHelper.getSelectedTab()
        // The when has no else branch, so it must cover every tab type and needs a new screen name
        // if a tab type is added; Profile maps to user_profile instead of a home tab name.
        val previousScreen = when (selectedTab) {
            is NostraBottomNavTab.Connect -> "home_screen_connect_tab"
            is NostraBottomNavTab.Play -> "home_screen_play_tab"
            is NostraBottomNavTab.Chat -> "home_screen_chat_tab"
            is NostraBottomNavTab.Quick -> "home_screen_quick_tab"
            is NostraBottomNavTab.Profile -> "user_profile"
        }
        val props = mapOf<String, Any>(
            "screen_name" to previousScreen,
            "user_id" to UserLoginStateManager.getUserId()
        )

        // The event is tracked on the click thread before the profile is opened.
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent("my_profile_click", props)

        NostraRedirectionManager.openProfile(
            context, NostraRedirectionDataModel(
                screenName = RedirectionConstants.ScreenName.USER_PROFILE,
                data = UserLoginStateManager.getUserId()
            )
        )
    }
}

/**
 * Records a click on the header's notifications button together with the app version that showed
 * it; runs off the main thread.
 */
fun setupAppHeaderAction(versionCode: Int) {
    // Unlike the profile event, this one adds app_version_code and always reports home_screen as
    // the screen name.
    NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
        "notification_icon_click",
        mapOf(
            "screen_name" to "home_screen",
            "user_id" to UserLoginStateManager.getUserId(),
            "app_version_code" to versionCode
        )
    )
}
