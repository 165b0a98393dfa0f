/*
 * Runs one of two follow-ups on the chat activity: index 0 scrolls the message list to the end,
 * and any other index re-fetches conversation details.
 */
package com.cyvira.chat.presentation.conversation.ui

class ChatMessagingScrollCallback(
    val activity: ChatMessagingActivity,
    val actionIndex: Int
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            when (actionIndex) {
                0 -> {
                    // Targets the last index; an empty message list is left where it is.
                    if (viewModel.messageDataHolder.messages.isNotEmpty())
                    binding.rvChatMessages.scrollToPosition(viewModel.messageDataHolder.messages.size - 1)
                    scrollToEnd()
                }
                else -> {
                    // The block dialog created by ChatMessagingActionHandler is given index 1, so
                    // it reaches this branch.
                    viewModel.fetchConversationDetails()
                }
            }
        }
    }
}
