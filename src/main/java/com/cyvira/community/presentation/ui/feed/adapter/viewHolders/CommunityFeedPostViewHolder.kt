/*
 * Defines the base type for feed row holders: each subclass fills its own views from a Post,
 * reports taps through the event callback and provides a recycle hook.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.data.model.post.Post

abstract class CommunityFeedPostViewHolder(
    rootView: View
) : RecyclerView.ViewHolder(rootView) {

    abstract fun bind(
        post: Post,
        onCommunityFeedEvent: (CommunityFeedEvent) -> Unit
    )

    abstract fun recycle()
}
