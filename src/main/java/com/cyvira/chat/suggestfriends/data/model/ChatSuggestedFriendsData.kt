/*
 * Deserializes one page of friend suggestions. When a key is missing, the page number and size
 * fall back to zero and the list falls back to empty.
 */
package com.cyvira.chat.suggestfriends.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatSuggestedFriendsData(
    @SerialName("page_no")
    val pageNumber: Int = 0,
    @SerialName("page_size")
    val pageSize: Int = 0,
    @SerialName("suggested_friends")
    val suggestedFriends: List<SuggestedFriend> = emptyList()
)
