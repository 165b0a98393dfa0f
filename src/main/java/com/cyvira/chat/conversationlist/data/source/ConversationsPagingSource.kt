/*
 * Loads conversations of one type page by page for AndroidX Paging, keyed by 1-based page numbers.
 * Each load asks the repository for one page and removes repeated ids within it. It returns the
 * data with the neighbouring page keys, or an error result when the fetch fails or throws.
 */
package com.cyvira.chat.conversationlist.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.cyvira.chat.conversationlist.data.model.ConversationData
import com.cyvira.chat.conversationlist.data.model.FetchConversationsResponse
import com.cyvira.chat.conversationlist.data.repository.ConversationRepositoryImpl
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.network.Result

/**
 * Paging source for conversations.
 * Extends [PagingSource] from AndroidX Paging3 library to provide data to [androidx.paging.PagingData].
 * Implements [getRefreshKey] to handle refresh scenarios and [load] to fetch data from the repository.
 */
class ConversationsPagingSource(
    private val conversationRepository: ConversationRepositoryImpl,
    private val conversationType: ConversationType
) : PagingSource<Int, ConversationData>() {

    override fun getRefreshKey(state: PagingState<Int, ConversationData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Rebuilds the anchor page's own number from a neighbour key: prevKey 2 gives 3, and
            // on page 1 (prevKey null) nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ConversationData> {
        try {
            // A null key means the initial load, so it starts at page 1.
            val page = params.key ?: 1
            val result = conversationRepository.getConversations(conversationType, page)
            val distinct: List<ConversationData>
            if (result is Result.Success) {
                val data = result.data.data.conversations
                // Drop conversations whose id was already seen on this page
                val ids = mutableSetOf<String>()
                // A null id counts as "", so only the first conversation with a null id is kept.
                distinct = data.filter { ids.add(it.id ?: "") }
            } else {
                NostraLogger.log("Pagination", "error")
                return LoadResult.Error(Exception("Failed to fetch data"))
            }
            return LoadResult.Page(
                data = distinct,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (distinct.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            // Repository exceptions become error results instead of escaping the paging pipeline.
            NostraLogger.log("Pagination", "exception -> ${e.message}")
            return LoadResult.Error(e)
        }
    }

    companion object
}
