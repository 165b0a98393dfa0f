/*
 * Decodes one-to-one conversation details: name, photo URL and the user id for profile
 * redirection, each null when the key is absent.
 */
package com.cyvira.chat.presentation.conversation.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConversationIndividualDetails(
    @SerialName("conversation_name")
    val conversationName: String? = null,

    @SerialName("conversation_photo")
    val conversationPhotoUrl: String? = null,

    @SerialName("profile_redirection_user_id")
    val profileRedirectionUserId: String? = null,
)
