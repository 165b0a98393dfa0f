/*
 * Serialized as the constant names COMMENT and REPLY, since no @SerialName is given.
 */
package com.cyvira.community.data.model.comment

import kotlinx.serialization.Serializable

/**
 * Whether an entry is a top-level comment or a reply to one.
 */
@Serializable
enum class UserCommentType {
    COMMENT,
    REPLY
}
