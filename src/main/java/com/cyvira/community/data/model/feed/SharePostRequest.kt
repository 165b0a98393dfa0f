/*
 * Request body naming the post to share; postId has no default, so it must be supplied.
 */
package com.cyvira.community.data.model.feed

import androidx.annotation.Keep
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SharePostRequest(
    @SerialName("post_id") val postId: String
): BaseModel()
