package com.cyvira.chat.presentation.conversation.viewmodel

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FullscreenChatMediaViewModel : BaseViewModel() {

    /**
     * The state starts empty: no message, no text, an empty media list and no error.
     */
    private val mutableState = MutableStateFlow(
        FullscreenChatMediaUiState(message = null, messageText = null, emptyList(), error = null)
    )
    val state: StateFlow<FullscreenChatMediaUiState> = mutableState.asStateFlow()
}
