package com.cyvira.chat.presentation.viewmodel

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.models.ConversationDetailsData
import com.cyvira.chat.presentation.conversation.models.ConversationDetailsResponse
import com.cyvira.common.data.chat.ConversationParticipant
import java.util.HashMap
import java.util.LinkedList

/**
 * Holds the data of a chat conversation: its details, messages and participants. Messages are kept
 * oldest first; history pages are put before them and live messages after them, each message id
 * only once. Changes are reported to the listener as a DiffResult.
 */
class ChatMessageDataHolder {
    var conversationDetails: ConversationDetailsResponse? = null
    var conversationId: String? = null
    var messagingAdapter: DataChangesListener? = null
    val pendingMessages = LinkedList<ChatMessage>()
    val participantsById = HashMap<String, ConversationParticipant>()
    var isEnabled = true

    /** The messages shown, oldest first. */
    val messages = ArrayList<ChatMessage>()

    /** The clientMessageIds of [messages]. */
    val messageIds = HashSet<String>()

    /** The id of the newest message added at the end. */
    var lastMessageKey: String? = null

    /** True while the screen shows this conversation (between onStart and onStop). */
    var isActive = false

    /** The current user's chat id, from the conversation details. */
    val currentUserChatId: String?
        get() = conversationDetails?.data?.currentUserChatId

    fun getConversationData(): ConversationDetailsData? = conversationDetails?.data

    fun setDataListener(listener: DataChangesListener) {
        messagingAdapter = listener
    }

    /**
     * Keeps the details and indexes the participants by their chat user id, so later messages get
     * their sender attached.
     */
    fun setConversationDetailsData(details: ConversationDetailsResponse) {
        conversationDetails = details
        conversationId = details.data?.conversationId ?: conversationId
        participantsById.clear()
        details.data?.participantsList?.forEach { participant ->
            participant.userId?.let { participantsById[it] = participant }
        }
        messages.forEach { attachSenderToMessage(it) }
    }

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

    /** Adds a live message after those sent before it, unless a message with its id is already shown. */
    fun addMessageToLast(message: ChatMessage) {
        val id = message.message?.clientMessageId
        if (id != null && messageIds.contains(id)) {
            return
        }
        attachSenderToMessage(message)
        val old = ArrayList(messages)
        // Placed by the time sent: on opening, the listener reports the stored messages in no set order.
        val time = message.message?.messageTime ?: 0L
        messages.add(messages.indexOfLast { (it.message?.messageTime ?: 0L) <= time } + 1, message)
        id?.let {
            messageIds.add(it)
            lastMessageKey = it
        }
        dispatch(old)
        messagingAdapter?.onRefreshStart()
    }

    /**
     * Puts an older page before the messages shown, oldest first (a page may come newest first);
     * messages already shown are skipped.
     */
    fun addMessagesToFirst(olderMessages: List<ChatMessage>) {
        val toAdd = olderMessages.filter { chatMessage ->
            val id = chatMessage.message?.clientMessageId
            id == null || !messageIds.contains(id)
        }.sortedBy { it.message?.messageTime ?: 0L }
        if (toAdd.isEmpty()) {
            return
        }
        toAdd.forEach { attachSenderToMessage(it) }
        val old = ArrayList(messages)
        messages.addAll(0, toAdd)
        toAdd.forEach { chatMessage -> chatMessage.message?.clientMessageId?.let { messageIds.add(it) } }
        if (lastMessageKey == null) {
            lastMessageKey = messages.lastOrNull()?.message?.clientMessageId
        }
        dispatch(old)
    }

    private fun dispatch(old: List<ChatMessage>) {
        val new = ArrayList(messages)
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] === new[newItemPosition] ||
                    (old[oldItemPosition].message?.clientMessageId != null &&
                        old[oldItemPosition].message?.clientMessageId == new[newItemPosition].message?.clientMessageId)

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == new[newItemPosition]
        })
        messagingAdapter?.onDataChanged(diff)
    }

    interface DataChangesListener {
        /** The message list changed; diff describes how. */
        fun onDataChanged(diff: DiffUtil.DiffResult)

        /** A new message was added at the end. */
        fun onRefreshStart()
    }
}
