/*
 * Loads pages of chat participants for the Paging library by asking the repository for one
 * numbered page at a time, starting at page 1. Each successful response becomes a page whose
 * neighbour keys are its number plus or minus one. A failed result, a missing participant list or
 * a thrown exception becomes an error result instead.
 */
package com.cyvira.chat.sendPostInChat.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.chat.selectparticipant.data.model.ChatParticipant
import com.cyvira.chat.selectparticipant.data.model.ChatSelectParticipantsResponse
import com.cyvira.chat.sendPostInChat.data.repository.SendPostByChatRepositoryImpl
import com.cyvira.network.Result

class SendPostInNewChatParticipantPagingSource(
    private val repository: SendPostByChatRepositoryImpl
) : PagingSource<Int, ChatParticipant>() {

    /**
     * On refresh, recovers the page number nearest the anchor: one past that page's previous key,
     * or else one before its next key. For example, a page with prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatParticipant>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatParticipant> {
        return try {
            val pageNo = params.key ?: 1
            val response = repository.fetchChatParticipants(pageNo)

            if (response is Result.Success<ChatSelectParticipantsResponse>) {
                val dataList = response.data.data?.participants
                if (dataList != null) {
                    // An empty list ends forward paging, while page 3 with participants points on
                    // to page 4.
                    val nextKey = if (dataList.isEmpty()) null else pageNo + 1
                    val prevKey = if (pageNo == 1) null else pageNo - 1
                    LoadResult.Page(data = dataList, prevKey = prevKey, nextKey = nextKey)
                } else {
                    LoadResult.Error(Exception("Failed to fetch data"))
                }
            } else {
                LoadResult.Error(Exception("Failed to fetch data"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
