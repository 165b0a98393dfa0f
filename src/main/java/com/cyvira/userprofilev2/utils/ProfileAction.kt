/*
 * Serializable enum of menu actions; because guests are redirected by constant name, renaming a
 * constant changes that redirect.
 */
package com.cyvira.userprofilev2.utils

import kotlinx.serialization.Serializable

/**
 * Actions offered by the profile's more-options menu; a guest choosing EDIT_PROFILE, SETTINGS or
 * BLOCK_PROFILE is redirected by name.
 */
@Serializable
enum class ProfileAction {
    EDIT_PROFILE,
    SETTINGS,
    SHARE_PROFILE,
    SAVED_POSTS,
    REPORT_PROFILE,
    BLOCK_PROFILE,
}
