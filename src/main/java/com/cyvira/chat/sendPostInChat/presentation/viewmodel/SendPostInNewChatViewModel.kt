package com.cyvira.chat.sendPostInChat.presentation.viewmodel

import com.cyvira.chat.sendPostInChat.data.repository.SendPostByChatRepositoryImpl
import com.cyvira.common.presentation.viewmodel.BaseViewModel

/**
 * Holds the repository but exposes no state or actions yet; all behaviour comes from
 * BaseViewModel.
 */
class SendPostInNewChatViewModel(private val repository: SendPostByChatRepositoryImpl) : BaseViewModel() {

}
