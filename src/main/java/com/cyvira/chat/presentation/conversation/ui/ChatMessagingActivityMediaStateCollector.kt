/*
 * Wraps the activity's media-upload step as a suspend (NewChatMsgMediaState) -> Unit, so it can be
 * passed wherever such a function is expected. Each call forwards the state unchanged to the
 * activity.
 */
package com.cyvira.chat.presentation.conversation.ui

import com.cyvira.chat.presentation.conversation.viewmodel.NewChatMsgMediaState

/**
 * Hands each media state to the upload starter, which uploads the picked media (if any).
 */
class ChatMessagingActivityMediaStateCollector(private val activity: ChatMessagingActivity) :
    suspend (NewChatMsgMediaState) -> Unit {
    override suspend fun invoke(state: NewChatMsgMediaState) {
        activity.initViewModelObserversMediaUpload(state)
    }
}
