package com.cyvira.common.sticker.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvira.common.sticker.data.model.Sticker
import com.cyvira.common.sticker.data.repository.StickerRepositoryImpl
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result

/**
 * Pages through the sticker catalogue; pages are numbered from 1 and the last page is the first
 * one that comes back shorter than asked for. Page numbers line up only when every load asks for
 * the same size, so the pager's initial load is one page.
 */
class StickersPagingSource(
    private val stickerRepository: StickerRepositoryImpl
) : PagingSource<Int, Sticker>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Sticker> {
        val page = params.key ?: FIRST_PAGE
        return when (val result = stickerRepository.fetchStickers(page, params.loadSize)) {
            is Result.Success -> {
                if (result.data.status != NostraApiStatus.NOSTRA_OK) {
                    LoadResult.Error(Exception(result.data.error?.msg ?: "Failed to load stickers"))
                } else {
                    val stickers = result.data.data?.stickers.orEmpty()
                    LoadResult.Page(
                        data = stickers,
                        prevKey = if (page == FIRST_PAGE) null else page - 1,
                        nextKey = if (stickers.size < params.loadSize) null else page + 1
                    )
                }
            }
            is Result.Error -> LoadResult.Error(result.error?.exception ?: Exception(result.error?.message))
            Result.Loading -> LoadResult.Error(IllegalStateException("Unexpected loading state"))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Sticker>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }

    private companion object {
        const val FIRST_PAGE = 1
    }
}
