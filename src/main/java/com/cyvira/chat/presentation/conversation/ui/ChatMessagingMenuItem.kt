/*
 * Pairs each options-menu row with a title string, an icon drawable and an explicit order value,
 * from 0 for share to 2 for block, held apart from declaration order.
 */
package com.cyvira.chat.presentation.conversation.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvira.chat.R

/**
 * The chat options menu rows; each name matches a ChatMessagingAction.
 */
enum class ChatMessagingMenuItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val order: Int,
) {
    SHARE_PROFILE(R.string.share, R.drawable.ic_share, 0),
    REPORT_PROFILE(R.string.report, R.drawable.ic_reported, 1),
    BLOCK_PROFILE(R.string.block, R.drawable.ic_blocked, 2),
}
