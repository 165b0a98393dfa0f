/*
 * Collects details only while the activity is at least STARTED, restarting collection after each
 * stop and restart.
 */
package com.cyvira.chat.presentation.conversation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ChatMessagingActivity.initViewModelObserversJob() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        initViewModelObserversCollectJob()
    }
}
