/*
 * A serializable set of post reactions, each pairing a drawable resource with a label resource.
 */
package com.cyvira.community.presentation.ui.reactions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.serialization.Serializable

/**
 * Reactions a user can leave, in menu order; the name is what the backend receives as
 * `reaction_type`. Icons and labels are the ones the feed footer shows for each (by ordinal).
 */
@Serializable
enum class Reaction(@DrawableRes val iconRes: Int, @StringRes val labelRes: Int) {
    /**
     * Each constant's two numbers are its icon and label resource ids; reordering the constants
     * changes the ordinals the footer relies on.
     */
    NOSTRA_LIKE(2131231191, 2132017538),
    NOSTRA_OG(2131231223, 2132017779),
    NOSTRA_BUFF(2131231123, 2132017236),
    NOSTRA_OP(2131231224, 2132017783)
}
