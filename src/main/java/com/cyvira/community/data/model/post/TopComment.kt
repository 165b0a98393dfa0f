/*
 * Serializable top comment of a post, with its author.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent id, text and creator_user_name decode as empty strings; an absent creator_id decodes as
 * null.
 */
@Serializable
data class TopComment(
    val id: String? = "",
    val text: String? = "",
    @SerialName("creator_id") val creatorId: String? = null,
    @SerialName("creator_user_name") val creatorUserName: String = "",
)
