/*
 * Pairs a message type string with its SendMsgContentData payload under the keys "type" and
 * "content_data". Neither field has a default, so both must be present.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Message(
    @SerialName("type")
    var messageType : String,
    @SerialName("content_data")
    var contentData :SendMsgContentData
) : BaseModel(){
    override fun toString(): String =
        "Message(messageType=$messageType, contentData=$contentData)"
}
