/*
 * Common base for the top-post rows, so the adapter binds blank and regular rows through one bind
 * call with the same item and callback.
 */
package com.cyvira.community.presentation.ui.feed.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.data.model.post.TopPostItem

abstract class TopPostViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    abstract fun bind(item: TopPostItem, onTopPostClick: (TopPostItem) -> Unit)
}
