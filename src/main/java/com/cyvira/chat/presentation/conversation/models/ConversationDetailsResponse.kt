/*
 * Carries a conversation-details reply, with status, error and data each taking its default when
 * the JSON omits it.
 */
package com.cyvira.chat.presentation.conversation.models

import com.cyvira.network.NostraApiError
import kotlinx.serialization.Serializable

@Serializable
data class ConversationDetailsResponse(
    val status: String? = "",
    val error: NostraApiError? = null,
    val data: ConversationDetailsData? = null
)
