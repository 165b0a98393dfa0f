/*
 * Serialized by constant name, so renaming a value changes its JSON form.
 */
package com.cyvira.common.data.chat

import kotlinx.serialization.Serializable

/** Kind of chat conversation. */
@Serializable
enum class ConversationType {
    INDIVIDUAL,
    GROUP,
    COMMUNITY,
    REQUEST
}
