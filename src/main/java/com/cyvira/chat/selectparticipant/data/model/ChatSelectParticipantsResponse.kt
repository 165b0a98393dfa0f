/*
 * Absent keys decode as status NOSTRA_UNKNOWN, a default NostraApiError and null data, so callers
 * must null-check data.
 */
package com.cyvira.chat.selectparticipant.data.model

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class ChatSelectParticipantsResponse(
    val status: NostraApiStatus? = NostraApiStatus.NOSTRA_UNKNOWN,
    val error: NostraApiError? = NostraApiError(),
    val data: ChatSelectParticipantsData? = null
)
