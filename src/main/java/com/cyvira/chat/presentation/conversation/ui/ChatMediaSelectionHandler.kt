/*
 * Serves as the tap callback for a media list and rewrites the list in the fragment's view model
 * through StateFlow update. Mode 0 moves the selection to the tapped item, and any other mode
 * removes that item.
 */
package com.cyvira.chat.presentation.conversation.ui

import com.cyvira.chat.presentation.conversation.models.ChatMessageMedia

import kotlinx.coroutines.flow.update

class ChatMediaSelectionHandler(
    val fragment: NewChatMsgMediaPreviewFragment,
    val mode: Int
) : (ChatMessageMedia) -> Unit {
    override fun invoke(media: ChatMessageMedia) {
        when (mode) {
            0 -> {
                // Marks only the clicked item as selected
                fragment.viewModel.mutableMediaList.update { currentList ->
                    currentList.toMutableList().map {
                        // Items match by uri. With uris a, b, c and b tapped, b gets
                        // withSelection(true) and a and c get withSelection(false).
                        if (it.uri == media.uri)
                            it.withSelection(true)
                        else it.withSelection(false)
                    }
                }
            }
            else -> {
                // List.remove drops only the first element equal to media and leaves the list
                // unchanged if none matches.
                fragment.viewModel.mutableMediaList.update { currentList ->
                    currentList.toMutableList().apply { remove(media) }
                }
            }
        }
    }
}
