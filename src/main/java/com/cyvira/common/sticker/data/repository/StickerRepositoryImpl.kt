package com.cyvira.common.sticker.data.repository

import com.cyvira.common.sticker.data.model.FetchStickersResponse
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result

/**
 * Holds the NetworkRequestHandler that sticker requests run through.
 */
class StickerRepositoryImpl(
    private val networkRequestHandler: NetworkRequestHandler
) : StickerRepository {

    /** One page of stickers (page numbers start at 1). */
    suspend fun fetchStickers(pageNumber: Int, pageSize: Int): Result<FetchStickersResponse> =
        networkRequestHandler.getStickersRequest(
            headers = emptyMap(),
            queryParams = mapOf("page_no" to pageNumber.toString(), "page_size" to pageSize.toString())
        )
}
