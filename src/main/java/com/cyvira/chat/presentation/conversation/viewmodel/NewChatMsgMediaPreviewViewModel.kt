package com.cyvira.chat.presentation.conversation.viewmodel

import com.cyvira.chat.presentation.conversation.models.ChatMessageMedia
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class NewChatMsgMediaPreviewViewModel : BaseViewModel() {

    /**
     * The list starts empty and is exposed read-only through mediaList.
     */
    val mutableMediaList = MutableStateFlow(listOf<ChatMessageMedia>())
    val mediaList: StateFlow<List<ChatMessageMedia>> = mutableMediaList.asStateFlow()

    /** Marks [media] as the one shown large; every other item is unselected. */
    fun updateSelectedMedia(media: ChatMessageMedia) {
        mutableMediaList.update { list -> list.map { it.withSelection(it.uri == media.uri) } }
    }

    /** Drops [media]; if it was the one shown, the first remaining item is shown instead. */
    fun removeMedia(media: ChatMessageMedia) {
        mutableMediaList.update { list ->
            val remaining = list.filter { it.uri != media.uri }
            if (remaining.isNotEmpty() && remaining.none { it.isSelected }) {
                remaining.mapIndexed { index, item -> item.withSelection(index == 0) }
            } else {
                remaining
            }
        }
    }
}
