/*
 * Serializable chat participant whose JSON keys are the snake_case names set by SerialName, built
 * on BaseModel.
 */
package com.cyvira.common.data.chat

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only profileRedirectionUserId is read-only; the other three fields are var and can be changed
 * after decoding.
 */
@Serializable
data class ConversationParticipant(
    @SerialName("user_id")
    var userId: String? = null,

    @SerialName("display_name")
    var displayName: String? = null,

    @SerialName("photo")
    var photo: String? = null,

    @SerialName("profile_redirection_user_id")
    val profileRedirectionUserId: String? = null,
): BaseModel() {
    /**
     * Labels displayName as userName in its output, which matches neither the property name nor
     * its JSON key.
     */
    override fun toString(): String {
        return "ConversationParticipant(" +
                "userId=${userId}, " +
                "userName=${displayName}, " +
                "photo=${photo}, " +
                "profileRedirectionUserId=${profileRedirectionUserId}" +
                ")"
    }
}
