package com.cyvira.chat.repo

/**
 * This interface declares no members; the queue manager depends on SendMessageRepoImpl directly.
 */
interface SendMessageRepo {
}
