/*
 * One page of send targets, where the page_no key maps to pageNumber. Missing fields decode to
 * defaults rather than null: status NOSTRA_UNKNOWN, page 0 and an empty recommendations list.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the chats (existing conversations and friends) a post can be sent to.
 */
@Serializable
data class SendPostRecommendationsResponse(
    val data: SendPostRecommendationsData? = null,
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) : BaseModel()

@Serializable
data class SendPostRecommendationsData(
    @SerialName("page_no")
    val pageNumber: Int = 0,
    val recommendations: List<SendPostRecommendation> = emptyList(),
) : BaseModel()
