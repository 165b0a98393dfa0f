/*
 * Records a create-post click as an analytics event carrying the screen name, user id and the
 * current community, group and thread ids.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.utils.UserLoginStateManager

internal fun CommunityTabFragmentV2.trackCreatePostClick() {
    val analytics = NostraAnalyticsManager.amplitudeAnalytics
    // Ids are read from the selection's current value when the click happens.
    analytics.trackEvent(
        "create_post_click",
        mapOf(
            "screen_name" to "community_feed",
            "user_id" to UserLoginStateManager.getUserId(),
            "community_id" to viewModel.selectedThreadFlow.value.selectedCommunityId,
            "group_id" to viewModel.selectedThreadFlow.value.selectedGroupId,
            "thread_id" to viewModel.selectedThreadFlow.value.selectedThreadId,
        ),
    )
}
