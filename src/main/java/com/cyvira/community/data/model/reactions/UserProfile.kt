/*
 * Serializable profile of a user who reacted, mapping snake_case JSON keys to properties and
 * recording which reaction they gave.
 */
package com.cyvira.community.data.model.reactions

import com.cyvira.common.app.model.BaseModel
import com.cyvira.community.presentation.ui.reactions.Reaction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults, so a missing reaction_type reads as NOSTRA_LIKE and missing
 * flags as false; only userAvatar can be null.
 */
@Serializable
data class UserProfile(
    @SerialName("user_name")
    val userName: String = "",
    @SerialName("profile_redirection_user_id")
    val profileRedirectionUserId: String = "",
    val name: String = "",
    @SerialName("user_avtar")
    val userAvatar: String? = null,
    @SerialName("is_following")
    val isFollowing: Boolean = false,
    @SerialName("reaction_type")
    val reactionType: Reaction = Reaction.NOSTRA_LIKE,
    @SerialName("is_verified")
    val isVerified: Boolean = false,
): BaseModel() {

}
