/*
 * Serialized as the constant names TEXT and STICKER, since no @SerialName is given.
 */
package com.cyvira.community.data.model.comment

import kotlinx.serialization.Serializable

/**
 * Whether a comment carries text or a sticker.
 */
@Serializable
enum class CommentDataType {
    TEXT,
    STICKER
}
