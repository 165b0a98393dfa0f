package com.cyvira.chat.repo.realtimeConversation

/**
 * A source of live message events for one conversation at a time.
 */
interface IRealTimeChatSource {
    fun startListen(conversationId: String, listener: IChatSourceListener)

    fun stopListeningForMessages()
}
