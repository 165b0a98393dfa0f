/*
 * Feed event naming the community, thread and group to refresh.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.common.data.community.SelectedThreadType

/**
 * JvmOverloads lets Java callers omit selectedThreadType, which then defaults to THREAD.
 */
data class RefreshFeed @JvmOverloads constructor(
    val communityId: String,
    val threadId: String,
    val groupId: String,
    val selectedThreadType: SelectedThreadType = SelectedThreadType.THREAD
) : CommunityFeedEvent
