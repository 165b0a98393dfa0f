/*
 * Subclass of TopPostViewHolder whose bind ignores its item and click callback, leaving the
 * inflated view unchanged.
 */
package com.cyvira.community.presentation.ui.feed.adapter

import android.view.View
import com.cyvira.community.data.model.post.TopPostItem

class TopPostBlankViewHolder(itemView: View) : TopPostViewHolder(itemView) {
    override fun bind(item: TopPostItem, onTopPostClick: (TopPostItem) -> Unit) {
        // Do nothing
    }
}
