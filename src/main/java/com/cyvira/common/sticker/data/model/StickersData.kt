/*
 * One page of stickers with its page number and size, carried as data in FetchStickersResponse.
 */
package com.cyvira.common.sticker.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as zero for both numbers and an empty sticker list.
 */
@Serializable
data class StickersData(
    @SerialName("page_no") val pageNumber: Int = 0,
    @SerialName("page_size") val pageSize: Int = 0,
    val stickers: List<Sticker> = listOf(),
) : BaseModel()
