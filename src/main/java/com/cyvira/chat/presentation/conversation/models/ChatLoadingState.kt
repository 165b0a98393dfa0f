/*
 * Wraps one flag saying whether chat content is currently loading.
 */
package com.cyvira.chat.presentation.conversation.models

data class ChatLoadingState(val isLoading: Boolean)
