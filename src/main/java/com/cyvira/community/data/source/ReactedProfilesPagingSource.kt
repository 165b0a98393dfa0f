/*
 * Feeds the profiles that reacted to one post to the Paging library. The reaction filter, which
 * may be null, and the page number are passed straight to the repository. Pages are numbered from
 * 1, and the first empty page stops further loading.
 */
package com.cyvira.community.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.common.NostraLogger
import com.cyvira.community.data.model.reactions.UserProfile
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.Result

/**
 * Pages through the users who reacted to a post; a null [reaction] lists every reaction.
 */
class ReactedProfilesPagingSource(
    private val communityRepository: CommunityRepositoryImpl,
    private val postId: String,
    private val reaction: Reaction?
) : PagingSource<Int, UserProfile>() {

    /**
     * A page with prevKey 3 refreshes from 4, and a page with only nextKey 2 refreshes from 1. A
     * null result reloads page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, UserProfile>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.let { page -> page.prevKey?.plus(1) ?: page.nextKey?.minus(1) } }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserProfile> = try {
        val pageNo = params.key ?: 1
        val response = communityRepository.getReactedUserProfiles(reaction, postId, pageNo)
        val profiles = (response as? Result.Success)?.data?.data?.userProfiles
        if (profiles != null) {
            val nextKey = if (profiles.isEmpty()) null else pageNo + 1
            // Profiles are passed through unchanged, so a profile the server repeats appears twice
            // in the list.
            LoadResult.Page(
                data = profiles,
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = nextKey
            )
        } else {
            NostraLogger.debug("Pagination", "error")
            // Reached for Result.Error, for any other non-Success result, and for a Success
            // without userProfiles; only Result.Error supplies its own message.
            LoadResult.Error(Exception((response as? Result.Error)?.error?.message ?: "Failed to fetch data"))
        }
    } catch (e: Exception) {
        // Network and decoding exceptions thrown by the repository end here instead of crashing
        // the pager.
        NostraLogger.debug("Pagination", "exception -> ${e.message}")
        LoadResult.Error(e)
    }
}
