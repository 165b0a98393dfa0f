/*
 * Callbacks through which a realtime chat source pushes message additions, changes, removals and
 * errors.
 */
package com.cyvira.chat.repo.realtimeConversation

import com.cyvira.chat.models.ChatMessage

interface IChatSourceListener {
    fun chatMessageAdded(message: ChatMessage)
    fun chatMessageChanged(message: ChatMessage)
    fun chatMessageRemoved(message: ChatMessage)
    fun onError(error: String)
}
