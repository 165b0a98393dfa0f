/*
 * Feeds the Paging library with suggested friends, one repository call per page. A page counts as
 * loaded only when the result is a Success with status NOSTRA_OK and a non-null list. Any other
 * outcome, or a thrown exception, becomes a LoadResult.Error.
 */
package com.cyvira.chat.suggestfriends.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.chat.selectparticipant.data.repository.ChatSelectParticipantRepositoryImpl
import com.cyvira.chat.suggestfriends.data.model.SuggestedFriend
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result

/**
 * Pages the users suggested to befriend; keys are page numbers from 1, and an empty page ends
 * paging.
 */
class ChatSuggestedFriendsPagingSource(
    private val repository: ChatSelectParticipantRepositoryImpl
) : PagingSource<Int, SuggestedFriend>() {

    override fun getRefreshKey(state: PagingState<Int, SuggestedFriend>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh resumes at the page holding the anchor. For example, prevKey 2 gives 3. On
            // the first page prevKey is null, so nextKey 2 minus 1 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SuggestedFriend> {
        return try {
            val page = params.key ?: 1
            val response = repository.fetchSuggestedFriends(page)
            val friends = (response as? Result.Success)?.data
                ?.takeIf { it.status == NostraApiStatus.NOSTRA_OK }
                ?.data?.suggestedFriends
            if (friends != null) {
                LoadResult.Page(
                    data = friends,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (friends.isEmpty()) null else page + 1
                )
            } else {
                LoadResult.Error(Exception("Failed to fetch data"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
