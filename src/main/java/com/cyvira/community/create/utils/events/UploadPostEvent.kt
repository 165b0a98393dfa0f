/*
 * Carries a post-creation response, wrapped in the network Result type, as a single event object.
 */
package com.cyvira.community.create.utils.events

import com.cyvira.community.create.data.model.CreatePostResponse
import com.cyvira.network.Result

data class UploadPostEvent(
    val createPostResponse : Result<CreatePostResponse>
)
