package com.cyvira.chat.conversationlist.data.repository

/**
 * Repository interface for managing chat conversations.
 */
interface ConversationRepository
