/*
 * Holds one immutable snapshot of the community feed screen: selected community, group and thread,
 * the current posts page data, loading and error status, and age restriction data, all defaulting
 * to empty.
 */
package com.cyvira.community.presentation.viewmodel

import androidx.paging.PagingData
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.data.model.feed.CommunityGroup
import com.cyvira.community.data.model.feed.GroupThread
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.user.AgeRestrictionData

data class CommunityFeedUiState(
    val selectedCommunity: Community? = null,
    val selectedGroup: CommunityGroup? = null,
    val selectedThread: GroupThread? = null,
    val posts: PagingData<Post>? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val ageRestrictionData: AgeRestrictionData? = null
)
