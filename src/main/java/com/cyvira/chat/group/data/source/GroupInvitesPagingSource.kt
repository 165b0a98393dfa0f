/*
 * Serves group invites to the Paging library by 1-based page number from the repository; a null
 * invite list, a non-success result or a thrown exception becomes a load error.
 */
package com.cyvira.chat.group.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.chat.group.data.model.GroupInvite
import com.cyvira.chat.group.data.repository.GroupRepositoryImpl
import com.cyvira.network.Result

class GroupInvitesPagingSource(
    private val groupRepository: GroupRepositoryImpl,
) :
    PagingSource<Int, GroupInvite>() {
    override fun getRefreshKey(state: PagingState<Int, GroupInvite>): Int? {
        // Recovers the closest page's own key: prevKey 2 gives 3, else nextKey 4 gives 3; null
        // before any anchor exists.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupInvite> {
        // A null key marks the first load, so paging starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = groupRepository.fetchGroupInvites(page)

            when (response) {
                is Result.Success -> {
                    val invitesResponse =
                        response.data.data?.groupInvites ?: return LoadResult.Error(
                            Exception("Failed to fetch data")
                        )
                    // Page 1 has no previous page; an empty result ends paging by setting nextKey
                    // to null.
                    LoadResult.Page(
                        data = invitesResponse,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (invitesResponse.isEmpty()) null else page + 1
                    )
                }

                else -> return LoadResult.Error(Exception("Failed to fetch data"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object
}
