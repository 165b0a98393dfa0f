/*
 * Request body for the conversation lookup, serialized with the single JSON key
 * participant_nostra_id.
 */
package com.cyvira.userprofilev2.profilehome.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FindConversationDetailsRequest(
    @SerialName("participant_nostra_id")
    val participantNostraId: String
)
