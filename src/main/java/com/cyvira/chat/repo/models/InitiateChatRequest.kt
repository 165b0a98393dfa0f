package com.cyvira.chat.repo.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data model to hold initiate-chat JSON body
 */
@Serializable
data class InitiateChatRequest(
    @SerialName("participant_id")
    val participantId: String,
    @SerialName("client_timestamp")
    val clientTimestamp: Long
)
