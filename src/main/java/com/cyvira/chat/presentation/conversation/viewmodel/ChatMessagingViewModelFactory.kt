/*
 * Supplies ChatMessagingViewModel with the realtime message source and the conversation,
 * send-message and block-user repositories when a ViewModelProvider requests it.
 */
package com.cyvira.chat.presentation.conversation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.chat.conversationlist.data.repository.ConversationRepositoryImpl
import com.cyvira.chat.repo.SendMessageRepoImpl
import com.cyvira.chat.repo.realtimeConversation.FirebaseRealTimeNewMessagesChatSource
import com.cyvira.common.block.BlockUserRepositoryImpl

class ChatMessagingViewModelFactory(
    private val chatSource: FirebaseRealTimeNewMessagesChatSource,
    private val conversationRepository: ConversationRepositoryImpl,
    private val sendMessageRepository: SendMessageRepoImpl,
    private val blockUserRepository: BlockUserRepositoryImpl,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for any class that ChatMessagingViewModel cannot be assigned to throws
        // IllegalArgumentException instead of returning a wrong type.
        if (!modelClass.isAssignableFrom(ChatMessagingViewModel::class.java)) throw IllegalArgumentException(
            "Unknown ViewModel class"
        )
        // The arguments follow the constructor's order of source, conversation, send and block,
        // and each create call builds a new instance.
        @Suppress("UNCHECKED_CAST") return ChatMessagingViewModel(
            chatSource,
            conversationRepository,
            sendMessageRepository,
            blockUserRepository
        ) as T
    }
}
