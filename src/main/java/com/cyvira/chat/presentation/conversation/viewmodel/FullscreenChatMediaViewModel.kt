package com.cyvira.chat.presentation.conversation.viewmodel

import com.cyvira.chat.models.ChatMedia
import kotlinx.coroutines.flow.update
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FullscreenChatMediaViewModel : BaseViewModel() {

    /**
     * The state starts empty: no message, no text, an empty media list and no error.
     */
    val mutableState = MutableStateFlow(
        FullscreenChatMediaUiState(message = null, text = null, emptyList(), error = null)
    )
    val state: StateFlow<FullscreenChatMediaUiState> = mutableState.asStateFlow()

    /** A thumbnail or page was tapped: it becomes the media shown. */
    fun onMediaItemClicked(media: ChatMedia) {
        updateSelectedItem(media)
    }

    /** Marks [media] (matched by URL) as the only selected item. */
    fun updateSelectedItem(media: ChatMedia) {
        mutableState.update { uiState ->
            uiState.withMediaList(uiState.mediaList.map { it.copy(isSelected = it.mediaUrl == media.mediaUrl) })
        }
    }
}
