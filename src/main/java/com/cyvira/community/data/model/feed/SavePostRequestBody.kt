/*
 * Body sent to save a post; postId is written under the JSON key post_id.
 */
package com.cyvira.community.data.model.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SavePostRequestBody(
    @SerialName("post_id") val postId: String
)
