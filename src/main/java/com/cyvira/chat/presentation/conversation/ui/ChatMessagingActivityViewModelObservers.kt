/*
 * Collects the view model's media state only while the activity is at least STARTED, and hands
 * each state to a new media state collector; collectLatest drops unfinished handling when a newer
 * state arrives.
 */
package com.cyvira.chat.presentation.conversation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

class ChatMessagingActivityViewModelObservers(private val activity: ChatMessagingActivity) {

    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.mediaStateFlow.collectLatest(ChatMessagingActivityMediaStateCollector(activity))
        }
    }
}
