package com.cyvira.chat.sendPostInChat.data.repository

/**
 * Bare marker interface with no members; implementations declare their own methods.
 */
interface SendPostByChatRepository
