package com.cyvira.chat.presentation.conversation.ui

import kotlinx.coroutines.delay

class ChatMessagingActivityScrollToEnd(private val activity: ChatMessagingActivity) {

    suspend fun scroll() {
        // Waits a second so the adapter has its items before scrolling.
        delay(1000L)
        // With an empty adapter this scrolls to position -1.
        with(activity) { binding.recyclerView.scrollToPosition(chatMessagingAdapter.itemCount - 1) }
    }
}
