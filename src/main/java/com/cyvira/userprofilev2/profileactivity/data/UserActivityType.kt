/*
 * Serializable enum decoded by constant name, so each name must match the backend string exactly.
 */
package com.cyvira.userprofilev2.profileactivity.data

import kotlinx.serialization.Serializable

/**
 * Kind of a profile activity row, as the backend sends it in activity_type.
 */
@Serializable
enum class UserActivityType {
    COMMENT_REPLY,
    COMMENT,
    POST_REACTION,
}
