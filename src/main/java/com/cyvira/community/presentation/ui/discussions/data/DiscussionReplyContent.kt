/*
 * Holds a reply's optional text and image parts; a missing key decodes to null, and the image
 * part's JSON key is replyImageData.
 */
package com.cyvira.community.presentation.ui.discussions.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscussionReplyContent(
    @SerialName("reply_text_data")
    val replyTextData: ReplyTextData? = null,
    val replyImageData: ReplyImageData? = null,
) : BaseModel()
