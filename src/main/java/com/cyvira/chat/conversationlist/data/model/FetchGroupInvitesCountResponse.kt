/*
 * Decoded shape of the group invites count reply, with the count inside a data block.
 */
package com.cyvira.chat.conversationlist.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The number of group invites waiting for the current user.
 */
@Serializable
data class FetchGroupInvitesCountResponse(
    val data: FetchGroupInvitesCountData = FetchGroupInvitesCountData(),
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) : BaseModel()

/**
 * invited_conversation_count is read into count. A missing key or data block reads as 0, the same
 * as no invites, so only status tells the two apart.
 */
@Serializable
data class FetchGroupInvitesCountData(
    @SerialName("invited_conversation_count")
    val count: Int = 0,
) : BaseModel()
