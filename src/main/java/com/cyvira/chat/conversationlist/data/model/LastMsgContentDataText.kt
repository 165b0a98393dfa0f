/*
 * Serializable text payload of a last message; message stays null when the key is absent.
 */
package com.cyvira.chat.conversationlist.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class LastMsgContentDataText(
    val message: String? = null,
): BaseModel()
