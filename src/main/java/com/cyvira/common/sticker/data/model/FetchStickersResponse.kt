/*
 * Decoded reply to a sticker fetch: an optional page of stickers plus an error object and a
 * status.
 */
package com.cyvira.common.sticker.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null data, a default error and NOSTRA_UNKNOWN status.
 */
@Serializable
data class FetchStickersResponse(
    val data: StickersData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) : BaseModel()
