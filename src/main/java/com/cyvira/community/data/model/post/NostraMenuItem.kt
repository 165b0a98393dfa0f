/*
 * Pairs each popup row with a string resource for its label and a drawable resource for its icon.
 * The six constants carry the same names as PostUserAction's six, in the same order, so the two
 * enums stay in step entry for entry. Adding an action means adding a row here with both
 * resources.
 */
package com.cyvira.community.data.model.post

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvira.community.R

/**
 * Rows of the post's popup menu, one for each [PostUserAction].
 */
enum class NostraMenuItem(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) {
    SAVE_POST(R.string.save_post, R.drawable.ic_save_post),
    NOT_INTERESTED(R.string.not_interested, R.drawable.ic_not_interested),
    EDIT_POST(R.string.edit_post, R.drawable.ic_edit_post),
    DELETE_POST(R.string.delete_post, R.drawable.ic_delete_post),
    REPORT_POST(R.string.report_post, R.drawable.ic_report_post),
    SHARE_POST(R.string.share_post, R.drawable.ic_share_post)
}
