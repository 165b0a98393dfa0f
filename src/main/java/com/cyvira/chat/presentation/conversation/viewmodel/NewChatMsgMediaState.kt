/*
 * Groups the media picked for a new message with its optional text.
 */
package com.cyvira.chat.presentation.conversation.viewmodel

import com.cyvira.chat.presentation.conversation.models.ChatMessageMedia

data class NewChatMsgMediaState(
    val mediaList: List<ChatMessageMedia>, val msgText: String?
)
