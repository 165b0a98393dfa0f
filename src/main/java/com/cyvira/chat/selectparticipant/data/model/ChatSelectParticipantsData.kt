/*
 * Holds one page of participants read from the friends key; missing page fields decode to 0, a
 * missing list to empty.
 */
package com.cyvira.chat.selectparticipant.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatSelectParticipantsData(
    @SerialName("page_no") val pageNumber: Int = 0,
    @SerialName("page_size") val pageSize: Int = 0,
    @SerialName("friends") val participants : List<ChatParticipant> = emptyList()
)
