package com.cyvira.chat.presentation.viewmodel

import android.text.TextUtils
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.models.ConversationDetailsResponse
import com.cyvira.common.data.chat.ConversationParticipant
import java.util.HashMap
import java.util.LinkedList

/**
 * Holds the data of a chat conversation: its details, messages and participants.
 */
class ChatMessageDataHolder {
    var conversationDetails: ConversationDetailsResponse? = null
    var conversationId: String? = null
    var messagingAdapter: DataChangesListener? = null
    val pendingMessages = LinkedList<ChatMessage>()
    val participantsById = HashMap<String, ConversationParticipant>()
    var isEnabled = true

    /**
     * Sets the sender only when creatorId is non-empty and matches a key in participantsById;
     * otherwise messageSender stays as it was.
     */
    fun attachSenderToMessage(message: ChatMessage) {
        if (!TextUtils.isEmpty(message.message?.creatorId)) {
            participantsById[message.message?.creatorId ?: ""]?.let {
                message.message?.messageSender = it
            }
        }
    }

    interface DataChangesListener {
    }
}
