/*
 * Serializable badge record whose unlocked flag falls back to false when decoded input omits it.
 */
package com.cyvira.userprofilev2.profileinfo.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

/**
 * Title, games required and icon URL have no defaults, so each must appear in decoded input, even
 * as null.
 */
@Serializable
data class ProfileBadge(
    val badgeTitle: String?,
    val gamesRequired: Int?,
    val iconUrl: String?,
    val isBadgeUnlocked: Boolean = false
) : BaseModel()
