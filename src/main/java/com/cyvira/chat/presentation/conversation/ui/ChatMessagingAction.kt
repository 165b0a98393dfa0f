/*
 * Three profile action values, in the order share, report, block.
 */
package com.cyvira.chat.presentation.conversation.ui

/**
 * Actions offered from the chat screen's options menu on the other user's profile.
 */
enum class ChatMessagingAction {
    SHARE_PROFILE,
    REPORT_PROFILE,
    BLOCK_PROFILE,
}
