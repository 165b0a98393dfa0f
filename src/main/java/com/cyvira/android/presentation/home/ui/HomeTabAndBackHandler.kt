/*
 * Maps bottom-navigation choices and back presses onto the home activity's view pager. The tab
 * listener moves the pager without animation to a fixed page per tab and shows the app header on
 * every page but Profile. Quick never moves the pager; it launches the Unity screen or delegates a
 * guest redirect instead. The back handler on page 0 opens the community list with the current
 * feed selection serialized. On any other page, it selects Connect through the activity.
 */
package com.cyvira.android.presentation.home.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.presentation.bottomnavbar.NostraBottomNavTab
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.Constants
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModel
import com.cyvira.network.utils.ObjectSerializer

/**
 * The bottom navigation's tab-change listener, as NostraBottomUiHelper holds it.
 */
typealias HomeTabAndBackHandler = (NostraBottomNavTab) -> Unit

/**
 * Listener invoked whenever the user switches to a new bottom navigation tab.
 */
fun homeTabListener(activity: NostraHomeActivity): HomeTabAndBackHandler {
    return { tab ->
        when (tab) {
            is NostraBottomNavTab.Connect -> {
                // Page 1 is never selected here, because Quick leaves the pager where it is.
                activity.binding.viewPager.setCurrentItem(0, false)
                activity.binding.appHeader.rootView.visibility = View.VISIBLE
            }

            is NostraBottomNavTab.Quick -> {
                if (CommunityTabViewModel.isGuestLogin()) {
                    NostraRedirectionManager.delegateRedirect(
                        activity,
                        NostraRedirectionDataModel(
                            RedirectionConstants.ScreenName.HOME,
                            "QUICK_PLAY_TAB"
                        )
                    )
                } else {
                    activity.launchUnityScreen(Constants.UnityLaunchers.DEFAULT)
                }
            }

            is NostraBottomNavTab.Play -> {
                activity.binding.viewPager.setCurrentItem(2, false)
                activity.binding.appHeader.rootView.visibility = View.VISIBLE
            }

            is NostraBottomNavTab.Chat -> {
                activity.binding.viewPager.setCurrentItem(3, false)
                activity.binding.appHeader.rootView.visibility = View.VISIBLE
            }

            is NostraBottomNavTab.Profile -> {
                activity.binding.viewPager.setCurrentItem(4, false)
                // Profile is the only tab that hides the header; each other pager tab shows it
                // again.
                activity.binding.appHeader.rootView.visibility = android.view.View.GONE
            }
        }
    }
}

fun handleNostraBackAction(activity: NostraHomeActivity): OnBackPressedCallback.() -> Unit {
    return {
        // Page 0 is the page the Connect tab selects.
        if (activity.binding.viewPager.currentItem == 0) {
            val home = activity.communityTabViewModel

            val homeStateValue = home.feedStateFlow.value
            val threadStateValue = home.selectedThreadFlow.value

            // Feed state supplies the community, group and thread ids, and the thread type comes
            // from selectedThreadFlow; the community id fills both the first argument and
            // selectedCommunityId.
            NostraRedirectionManager.openCommunityList(
                activity,
                NostraRedirectionDataModel(
                    screenName = RedirectionConstants.ScreenName.COMMUNITY_LIST,
                    data = ObjectSerializer.serialize(
                        SelectedThreadState.serializer(),
                        SelectedThreadState(
                            homeStateValue.selectedCommunity?.communityId,
                            selectedThreadId = homeStateValue.selectedThread?.threadId,
                            selectedGroupId = homeStateValue.selectedGroup?.groupId,
                            selectedCommunityId = homeStateValue.selectedCommunity?.communityId,
                            selectedThreadType = threadStateValue.selectedThreadType
                        )
                    )
                )
            )
        } else {
            // A new Connect instance is passed on each back press.
            activity.onTabSelected(NostraBottomNavTab.Connect())
        }
    }
}
