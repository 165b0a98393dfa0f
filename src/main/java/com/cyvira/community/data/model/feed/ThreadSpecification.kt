/*
 * Decoded and encoded by constant name, so payload text must match these names exactly.
 */
package com.cyvira.community.data.model.feed

import kotlinx.serialization.Serializable

/**
 * What a thread is set aside for, as sent in `thread_specification`.
 */
@Serializable
enum class ThreadSpecification {
    NONE,
    AI_LOOKS,
    DISCUSSIONS
}
