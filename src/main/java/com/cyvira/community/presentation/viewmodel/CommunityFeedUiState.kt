package com.cyvira.community.presentation.viewmodel

import androidx.paging.PagingData
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.data.model.feed.CommunityGroup
import com.cyvira.community.data.model.feed.GroupThread
import com.cyvira.community.data.model.user.AgeRestrictionData

/**
 * Null selections mean nothing has been chosen at that level, and posts stays null until paging
 * data arrives.
 */
data class CommunityFeedUiState(
    val selectedCommunity: Community?,
    val selectedGroup: CommunityGroup?,
    val selectedThread: GroupThread?,
    val posts: PagingData<Any>?,
    val loading: Boolean,
    val error: String?,
    val ageRestrictionData: AgeRestrictionData?
)
