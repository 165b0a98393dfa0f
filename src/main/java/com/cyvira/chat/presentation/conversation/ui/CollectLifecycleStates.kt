/*
 * While the activity is at least started, shows the message of each non-null error the view model
 * emits, and stops collecting when the activity drops below started.
 */
package com.cyvira.chat.presentation.conversation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun collectLifecycleStates(
    activity: ChatMessagingActivity
) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.errorModelStateFlow.collectLatest {
            it?.let {
                activity.showError(it.message)
            }
        }
    }
}
