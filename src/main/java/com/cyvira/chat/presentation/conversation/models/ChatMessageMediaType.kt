/*
 * There are no serialization annotations, and the three constants carry nothing but their names.
 */
package com.cyvira.chat.presentation.conversation.models

/**
 * Kind of a picked media item, from its mime type; INVALID items are neither image nor video.
 */
enum class ChatMessageMediaType {
    IMAGE,
    VIDEO,
    INVALID,
}
