/*
 * Serializable share result holding the shared post id, share count and shared flag.
 */
package com.cyvira.community.data.model.feed

import androidx.annotation.Keep
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to null, 0 or false through the defaults.
 */
@Keep
@Serializable
data class SharePostData(
    @SerialName("shared_post") val sharedPostId: String? = null,
    @SerialName("share_count") val shareCount: Int = 0,
    @SerialName("shared") val isShared: Boolean = false
) : BaseModel()
