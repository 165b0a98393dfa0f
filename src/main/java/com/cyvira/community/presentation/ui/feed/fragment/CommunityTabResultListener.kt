/*
 * Handles two events on the community tab fragment: a fragment result that may switch the selected
 * thread, and a pull-to-refresh gesture that reloads the feed and logs an analytics event. It
 * keeps no state of its own. It reads and writes what the fragment holds: its view model, its
 * nullable feed adapter and its pendingRefresh flag.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.common.utils.UserLoginStateManager

class CommunityTabResultListener(private val fragment: CommunityTabFragmentV2): FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val communityId = result.getString("community_id")
        // A missing "is_community_joined" key reads as false, so any other result is ignored;
        // communityId is passed on as read and may be null.
        if (result.getBoolean("is_community_joined")) {
            fragment.viewModel.selectThread(
                SelectedThreadState(
                    selectedCommunityId = communityId,
                    selectedThreadType = SelectedThreadType.HOME
                )
            )
        }
    }

    override fun onRefresh() {
        // The list goes back to the top once the reloaded first page is shown.
        fragment.pendingRefresh = true
        fragment.feedAdapter?.refresh()
        // The community, thread and group ids are read from the selected-thread flow at the moment
        // of the swipe, not after the reload.
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
            "swipe_to_refresh_feed", mapOf(
                "user_id" to UserLoginStateManager.getUserId(),
                "community_id" to this.fragment.viewModel.selectedThreadFlow.value.selectedCommunityId,
                "thread_id" to this.fragment.viewModel.selectedThreadFlow.value.selectedThreadId,
                "group_id" to this.fragment.viewModel.selectedThreadFlow.value.selectedGroupId,
                "screen_name" to "home_screen_connect_tab"
            )
        )
    }
}
