package com.cyvira.chat.presentation.conversation.viewmodel

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NewChatMsgMediaPreviewViewModel : BaseViewModel() {

    /**
     * The list starts empty and is exposed read-only through mediaList.
     */
    private val mutableMediaList = MutableStateFlow(listOf<Any>())
    val mediaList: StateFlow<List<Any>> = mutableMediaList.asStateFlow()
}
