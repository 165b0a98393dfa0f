package com.cyvira.chat.sendPostInChat.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A chat a post can be sent to: an existing conversation (conversationId) or a user with no
 * conversation yet (userId). isSelected is the row's check state.
 */
@Serializable
data class SendPostRecommendation(
    @SerialName("user_id")
    val userId: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    @SerialName("conversation_id")
    val conversationId: String? = null,
    val type: String? = null,
    val avatar: String? = null,
    @SerialName("is_verified")
    val isVerified: Boolean = false,
    @SerialName("is_selected")
    var isSelected: Boolean = false,
) : BaseModel()
