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
        if (result.getBoolean("is_community_joined")) {
            fragment.viewModel.selectThread(
                SelectedThreadState(
                    communityId = communityId,
                    threadType = SelectedThreadType.HOME
                )
            )
        }
    }

    override fun onRefresh() {
        val threadState = fragment.viewModel.selectedThreadFlow.value
        fragment.isRefreshing = true
        fragment.viewModel.fetchPosts(
            threadState.communityId,
            threadState.groupId,
            threadState.threadId,
            threadState.postId
        )
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
            "swipe_to_refresh_feed", mapOf(
                "user_id" to UserLoginStateManager.getUserId(),
                "community_id" to this.fragment.viewModel.selectedThreadFlow.value.communityId,
                "thread_id" to this.fragment.viewModel.selectedThreadFlow.value.threadId,
                "group_id" to this.fragment.viewModel.selectedThreadFlow.value.groupId,
                "screen_name" to "home_screen_connect_tab"
            )
        )
    }
}
