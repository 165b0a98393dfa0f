/*
 * Each row holds its label, its icon and a sort key; declaration order differs from display order.
 */
package com.cyvira.userprofilev2.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvira.userprofilev2.R

/**
 * Rows of the profile popup menu. The ordinal order is the one the menu callbacks map onto
 * ProfileAction; order sets the row position in the popup.
 */
enum class ProfileMenuItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val order: Int,
) {
    /**
     * ProfilePopupMenu sorts by order, so REPORT_PROFILE (4), though declared second, shows after
     * SAVED_POSTS (3).
     */
    EDIT_PROFILE(R.string.edit_profile, R.drawable.ic_edit_profile, 0),
    REPORT_PROFILE(R.string.report, R.drawable.ic_reported, 4),
    SHARE_PROFILE(R.string.share, R.drawable.ic_share, 1),
    SETTINGS(R.string.settings, R.drawable.ic_settings, 2),
    SAVED_POSTS(R.string.saved_posts, R.drawable.ic_bookmark, 3),
    BLOCK_PROFILE(R.string.block, R.drawable.ic_blocked, 5),
}
