/*
 * Binds one row of the discussion details and replies list by handing the discussion's post to the
 * supplied CommunityFeedDiscussionTextPostViewHolder, while only binding.root goes to the base
 * view holder. Events raised by that post holder are passed straight on to the
 * onCommunityFeedEvent callback given to bind, so the caller receives them unchanged.
 */
package com.cyvira.community.presentation.ui.discussions.presentation.recyclerview

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import app.callbacks.CallbackDispatcher
import app.util.lambdas.ConsumerLambda
import com.cyvira.community.databinding.CommunityFeedDiscussionTextItemBinding
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem
import com.cyvira.community.presentation.ui.feed.adapter.interfaces.ICommunityFeedViewHolderFocusChangeListener
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedDiscussionTextPostViewHolder

/**
 * Purpose: This class is used to bind the Discussion Item Data to the UI.
 */

class DiscussionItemViewHolder (
    binding: CommunityFeedDiscussionTextItemBinding,
    private val postViewHolder: CommunityFeedDiscussionTextPostViewHolder
) : DiscussionDetailsAndRepliesViewHolder(binding.root),
    ICommunityFeedViewHolderFocusChangeListener {
    override fun bind(
        item: DiscussionDetailsAndRepliesListItem,
        onAction: CallbackDispatcher,
        onCommunityFeedEvent: (CommunityFeedEvent) -> Unit
    ) {
        // Only DiscussionItem is handled; for any other item type bind does nothing, so the row
        // keeps whatever an earlier bind showed.
        when (item) {
            is DiscussionDetailsAndRepliesListItem.DiscussionItem -> {
                val discussionItem = item
                // Forward feed events from the embedded post to the caller
                postViewHolder.bind(
                    discussionItem.post,
                    { event ->
                        onCommunityFeedEvent.invoke(event)
                    }
                )
            }
            else -> {}
        }
    }

    override fun onFocusGained() {
    }

    override fun onFocusLost() {
    }

    companion object {
        const val defaultViewType = 0
    }
}
