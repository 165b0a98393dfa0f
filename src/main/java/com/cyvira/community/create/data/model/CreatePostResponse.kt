/*
 * Decodes a create-post reply, with the created post under the "data" key beside an optional error
 * and status.
 */
package com.cyvira.community.create.data.model

import com.cyvira.community.data.model.post.Post
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a reply that lacks any key still decodes, and status falls back to
 * NOSTRA_UNKNOWN.
 */
@Serializable
data class CreatePostResponse(
    @SerialName(value = "data")
    val post: Post? = null,

    val error: NostraApiError? = null,

    val status: NostraApiStatus? = NostraApiStatus.NOSTRA_UNKNOWN

)
