/*
 * Response envelope for a community lookup, in which data wraps the community. When the reply
 * omits a field, data and error decode to null and status to NOSTRA_UNKNOWN rather than failing.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * The community being shared, as the send-post screen shows and sends it.
 */
@Serializable
data class CommunityDetailsResponse(
    val data: CommunityDetailsData? = null,
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) : BaseModel()

@Serializable
data class CommunityDetailsData(
    val community: SharedCommunityDetails? = null,
) : BaseModel()
