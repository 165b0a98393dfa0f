/*
 * Sends queued chat messages to the API one at a time, oldest first. addMessageToQueue stores the
 * request in an insertion-ordered map under a mutex and starts a drain if none is running.
 * sendNextMessage sends the first entry, and each successful response removes the acknowledged id
 * and sends the next one. On an error or a non-OK response the drain stops, and the request stays
 * queued for the next call.
 */
package com.cyvira.chat.repo

import android.text.TextUtils
import com.cyvira.chat.repo.models.SendChatMessageRequest
import com.cyvira.chat.repo.models.SendChatMessageResponse
import com.cyvira.common.NostraLogger
import com.cyvira.network.Result
import kotlinx.coroutines.flow.collectLatest
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SendChatMessagesQueueManager(private val chatMessageRepo: SendMessageRepoImpl) {

    companion object {
        private const val TAG = "SendChatMessagesQueueManager"
    }

    /**
     * Insertion-ordered, so putting an id that is already queued replaces its request but keeps
     * its place.
     */
    private val pendingMessages = LinkedHashMap<String, SendChatMessageRequest>()
    private val queueLock = Mutex()

    /** True while a request of the queue is being sent; the queue drains from that request. */
    private var isSending = false

    /**
     * Queues a message under its clientMessageId and, unless the queue is already draining, sends
     * the oldest pending message. A message that failed stays queued and goes first next time.
     */
    suspend fun addMessageToQueue(chatRequest: SendChatMessageRequest) {
        // Only the put and the flag check run under the lock; sending runs outside it, so other
        // callers can queue meanwhile and return at once.
        val startSending = queueLock.withLock {
            pendingMessages[chatRequest.clientMessageId ?: UUID.randomUUID().toString()] = chatRequest
            if (isSending) {
                false
            } else {
                isSending = true
                true
            }
        }
        if (startSending) {
            try {
                sendNextMessage()
            } finally {
                // Cleared in finally so a thrown error or a cancellation does not leave isSending
                // true, which would stop every later call from sending.
                queueLock.withLock { isSending = false }
            }
        }
    }

    private suspend fun sendMessageToApi(chatRequest: SendChatMessageRequest) {
        val responseFlow = chatMessageRepo.sendMessage(chatRequest)
        responseFlow.collectLatest { result ->
            when (result) {
                is Result.Loading -> {
                    // Nothing to do while the request is in progress
                }

                is Result.Success<*> -> {
                    val response = result.data as SendChatMessageResponse
                    // Only a NOSTRA_OK status with a non-empty echoed id counts as delivered;
                    // anything else ends the drain with the request still first.
                    if (response.status == "NOSTRA_OK" && !TextUtils.isEmpty(response.data?.clientMessageId)) {
                        val messageId = response.data?.clientMessageId
                        NostraLogger.debug(
                            TAG,
                            "sendMessageToApi: Message sent successfully to API for id: $messageId"
                        )
                        if (pendingMessages.containsKey(messageId)) {
                            pendingMessages.remove(messageId)
                        }
                        // Each success sends the next head from inside this collect, so a drain of
                        // n messages nests n calls deep.
                        sendNextMessage()
                    } else {
                        NostraLogger.debug(TAG, "sendMessageToApi: Error in sending message to API")
                    }
                }

                is Result.Error -> {
                    NostraLogger.debug(TAG, "sendMessageToApi: Error in sending message to API")
                }
            }
        }
    }

    private suspend fun sendNextMessage() {
        if (pendingMessages.isNotEmpty()) {
            // The first entry is the oldest one still pending, which may be a request that failed
            // in an earlier drain.
            val nextMessage = pendingMessages.entries.iterator().next()
            NostraLogger.debug(
                TAG,
                "Sending next message from queue; id: ${nextMessage.key}"
            )
            val chatMessage = nextMessage.value
            sendMessageToApi(chatMessage)
        }
    }
}
