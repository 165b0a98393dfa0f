/*
 * Feeds Paging 3 with chat participants, one page number per load, by asking the repository
 * implementation for that page and turning its Result into either a page or an error. Pages start
 * at 1, and an empty page ends forward paging.
 */
package com.cyvira.chat.selectparticipant.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.chat.selectparticipant.data.model.ChatParticipant
import com.cyvira.chat.selectparticipant.data.repository.ChatSelectParticipantRepositoryImpl
import com.cyvira.network.Result

class ChatSelectParticipantPagingSource(
    private val chatSelectParticipantRepository: ChatSelectParticipantRepositoryImpl
) : PagingSource<Int, ChatParticipant>() {

    companion object {}

    override fun getRefreshKey(state: PagingState<Int, ChatParticipant>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { pageInfo ->
                pageInfo.prevKey?.plus(1) ?: pageInfo.nextKey?.minus(1)
            }
        }
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatParticipant> {
        return try {
            val page = params.key ?: 1 // Start from page 1 if there's no key
            val response = chatSelectParticipantRepository.fetchChatParticipants(page)
            // A failed Result, or a success missing the list at any level, gives null and so an
            // error page.
            val participants = (response as? Result.Success)?.data?.data?.participants
            if (participants != null) {
                LoadResult.Page(
                    data = participants,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (participants.isEmpty()) null else page + 1
                )
            } else {
                LoadResult.Error(Exception("Failed to fetch data"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
