/*
 * Decoded page of quick-play videos: every field has a default, so a body missing any key still
 * decodes.
 */
package com.cyvira.userprofilev2.quickplayvideos.data

import com.cyvira.common.app.model.BaseModel
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGame
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "posts" array is read into QuickPlayGame items and is empty when absent.
 */
@Serializable
data class QuickPlayVideoData(
    @SerialName("pageNo")
    val pageNumber: Int = 0,
    val pageSize: Int = 0,

    @SerialName("posts")
    val videos: List<QuickPlayGame> = emptyList()

): BaseModel()
