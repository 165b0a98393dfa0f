/*
 * Waits one second, then jumps the activity's message list to its last item; being a suspend
 * function, it must be called from a coroutine.
 */
package com.cyvira.chat.presentation.conversation.ui

import kotlinx.coroutines.delay

class ChatMessagingActivityScrollToEnd(private val activity: ChatMessagingActivity) {

    suspend fun scroll() {
        delay(1000L)
        // An empty list is not scrolled.
        with(activity) {
            val count = binding.rvChatMessages.adapter?.itemCount ?: 0
            if (count > 0) binding.rvChatMessages.scrollToPosition(count - 1)
        }
    }
}
