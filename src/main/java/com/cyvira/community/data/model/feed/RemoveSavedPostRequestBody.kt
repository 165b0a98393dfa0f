/*
 * Serializable request body whose only, required field is written under the JSON key "postId".
 */
package com.cyvira.community.data.model.feed

import kotlinx.serialization.Serializable

@Serializable
data class RemoveSavedPostRequestBody(val postId: String)
