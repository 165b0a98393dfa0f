package com.cyvira.chat.conversationlist.presentation.viewmodel

import com.cyvira.chat.conversationlist.data.repository.ConversationRepositoryImpl
import com.cyvira.common.presentation.viewmodel.BaseViewModel

/**
 * Built through ChatTabViewModelFactory because the constructor needs a repository argument.
 */
class ChatTabViewModel(private val conversationRepository: ConversationRepositoryImpl) : BaseViewModel()
