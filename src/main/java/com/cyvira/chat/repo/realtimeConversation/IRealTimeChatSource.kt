package com.cyvira.chat.repo.realtimeConversation

/**
 * Marker type with no members; it only names a real-time chat source.
 */
interface IRealTimeChatSource
