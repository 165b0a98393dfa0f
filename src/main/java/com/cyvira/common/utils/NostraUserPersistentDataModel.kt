package com.cyvira.common.utils

import kotlinx.serialization.Serializable

/**
 * The user's display name and photo URL, stored as JSON under "user_data" after login or a
 * profile edit.
 */
@Serializable
data class NostraUserPersistentDataModel(
    val userDisplayName: String? = null,
    val userPhoto: String? = null
)
