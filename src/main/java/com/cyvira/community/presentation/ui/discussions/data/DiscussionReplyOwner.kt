/*
 * Describes the user who wrote a reply, read from snake_case JSON keys where a SerialName is
 * given.
 */
package com.cyvira.community.presentation.ui.discussions.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing; isVerified reads the
 * user_verified key.
 */
@Serializable
data class DiscussionReplyOwner(
    @SerialName("user_id")
    val userId: String,
    @SerialName("profile_redirection_id")
    val profileRedirectionId: String,
    val name: String,
    val avatar: String,
    @SerialName("user_verified")
    val isVerified: Boolean,
    val color: String,
) : BaseModel()
