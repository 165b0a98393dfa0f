/*
 * Carries the message text of a chat messaging error, which may be null.
 */
package com.cyvira.chat.presentation.conversation.models

data class ChatMessagingErrorModel(val message: String?)
