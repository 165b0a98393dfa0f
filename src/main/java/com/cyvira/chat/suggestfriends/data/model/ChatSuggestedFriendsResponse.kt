/*
 * Wraps friend-suggestion data with the API status and error. When a key is absent, status decodes
 * as NOSTRA_UNKNOWN and data as null.
 */
package com.cyvira.chat.suggestfriends.data.model

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class ChatSuggestedFriendsResponse(
    val status: NostraApiStatus? = NostraApiStatus.NOSTRA_UNKNOWN,
    val error: NostraApiError? = NostraApiError(),
    val data: ChatSuggestedFriendsData? = null
)
