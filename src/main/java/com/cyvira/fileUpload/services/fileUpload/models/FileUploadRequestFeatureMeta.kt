package com.cyvira.fileUpload.services.fileUpload.models

import com.cyvira.fileUpload.services.fileUpload.models.chat.SendChatMessageForMultipleFileUpload
import com.cyvira.fileUpload.services.fileUpload.models.discussions.DiscussionsMetaData
import com.cyvira.fileUpload.services.fileUpload.models.surfaceart.AiAvatarData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Meta request data for each feature type
 */
@Serializable
data class FileUploadRequestFeatureMeta(
    /**
     * Request data for sending chat message
     */
    @SerialName("chat_send_message")
    val chatSendMessage: SendChatMessageForMultipleFileUpload? = null,

    /**
     * Request data for AiAvatar generation
     */
    @SerialName("ai_avatar")
    val aiAvatar: AiAvatarData? = null,

    /**
     * Request data for discussions
     */
    @SerialName("discussions")
    val discussions: DiscussionsMetaData? = null,
    )
