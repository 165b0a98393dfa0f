/*
 * Shares a post through the system chooser as plain text made of a localized heading, a blank line
 * and the post's shareLink. When shareLink is null, no intent is sent and showToast is called
 * instead.
 */
package com.cyvira.community.data.model.post

import com.cyvira.community.R
import android.content.Context
import android.content.Intent
import com.cyvira.common.utils.showToast

fun Post.sharePost(context: Context) {
    val link = shareLink
    if (link != null) {
        val content = content

        when (postType) {
            PostType.POST_VIDEO -> {
                val media =
                    content?.videoData?.videos?.getOrNull(0)

            }

            PostType.IMAGE -> {
                val media =
                    content?.imageData?.images?.getOrNull(0)
            }

            else -> {}
        }
        val head = context.getString(R.string.share_text_head)
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            val shareBody = "$head\n\n${link}"
            putExtra(Intent.EXTRA_TEXT, shareBody)
            // The same label serves as this extra's title and as the chooser's title.
            putExtra(Intent.EXTRA_TITLE, "Nostra Share")
        }
        context.startActivity(Intent.createChooser(intent, "Nostra Share"))

    } else {
        showToast(context)
    }
}
