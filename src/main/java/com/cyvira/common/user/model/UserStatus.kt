/*
 * Serialized by entry name through kotlinx.serialization, so every name must match the API string
 * exactly.
 */
package com.cyvira.common.user.model

import kotlinx.serialization.Serializable

/** Relation of a user to the logged-in user, as the block/unblock and chat APIs report it. */
@Serializable
enum class UserStatus {
    ACTIVE,
    BLOCKED,
    BLOCKED_USER,
    BLOCKED_BY_ME,
    YOU_BLOCKED,
    SUCCESS
}
