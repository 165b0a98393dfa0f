package com.cyvira.chat.sendPostInChat.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * The post being shared, as the send-post screen shows and sends it.
 */
@Serializable
data class PostDetailsResponse(
    val data: PostDetailsData? = null,
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) : BaseModel()
