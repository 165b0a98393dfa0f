/*
 * Defines the common base for the discussion detail and reply row holders. The adapter binds rows
 * through bind, passing the item and the action dispatcher, and calls recycle when RecyclerView
 * recycles the holder.
 */
package com.cyvira.community.presentation.ui.discussions.presentation.recyclerview

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem

abstract class DiscussionDetailsAndRepliesViewHolder(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    abstract fun bind(
        item: DiscussionDetailsAndRepliesListItem,
        onAction: CallbackDispatcher,
        onCommunityFeedEvent: (CommunityFeedEvent) -> Unit
    )

    // Called when the holder is recycled; does nothing by default.
    open fun recycle(){}


}
