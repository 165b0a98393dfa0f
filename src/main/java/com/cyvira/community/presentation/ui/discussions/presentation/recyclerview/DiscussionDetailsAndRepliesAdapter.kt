/*
 * Displays a list of DiscussionDetailsAndRepliesListItem rows in a RecyclerView, with a separate
 * binding and holder for each item type. Items go from the list handed to the ListAdapter through
 * the key-and-equality diff into getItemViewType. That integer selects the holder in
 * onCreateViewHolder. onBindViewHolder then binds each item with the shared CallbackDispatcher,
 * and onViewRecycled lets holders clean up. Only the image and video holders receive the activity
 * given to the constructor.
 */
package com.cyvira.community.presentation.ui.discussions.presentation.recyclerview

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import app.util.lambdas.ConsumerLambda
import com.cyvira.community.databinding.CommunityFeedDiscussionTextItemBinding
import com.cyvira.community.databinding.DiscussionDetailsImageItemBinding
import com.cyvira.community.databinding.DiscussionDetailsTextItemBinding
import com.cyvira.community.databinding.DiscussionDetailsVideoItemBinding
import com.cyvira.community.databinding.ItemDiscussionReplyBinding
import com.cyvira.community.presentation.ui.discussions.DiscussionsDetailsActivity
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItemType
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedDiscussionTextPostViewHolder

internal class DiscussionDetailsAndRepliesAdapter(private val context:DiscussionsDetailsActivity, private val onAction: CallbackDispatcher) :
    ListAdapter<DiscussionDetailsAndRepliesListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by key for identity and compared by equality for content. An item that
         * keeps its key but changes, say a new reaction count, is rebound in place instead of
         * being removed and reinserted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DiscussionDetailsAndRepliesListItem>() {
            override fun areItemsTheSame(
                oldItem: DiscussionDetailsAndRepliesListItem,
                newItem: DiscussionDetailsAndRepliesListItem
            ): Boolean {
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(
                oldItem: DiscussionDetailsAndRepliesListItem,
                newItem: DiscussionDetailsAndRepliesListItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * onCreateViewHolder matches on the integer returned here, so each type's viewType() must be
     * distinct and must agree with the branches there.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.viewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val communityFeedItem = getItem(position)
        // Only holders extending DiscussionDetailsAndRepliesViewHolder are bound. Any other holder
        // reaching this point raises an exception that names its class.
        when (holder) {
            is DiscussionDetailsAndRepliesViewHolder -> {
                holder.bind(communityFeedItem!!, onAction, ConsumerLambda(0))
            }
            else -> {
                throw IllegalArgumentException(
                    "Unknown ViewHolder Type: ${holder::class.java.simpleName}"

                )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Each known type inflates its binding without attaching it to the parent, because
        // RecyclerView attaches the view itself. A value that matches none of the four listed
        // types falls through to the else branch.
        return when (viewType) {
            DiscussionDetailsAndRepliesListItemType.DISCUSSION_TEXT.viewType() -> {
                val binding = DiscussionDetailsTextItemBinding.inflate(
                    inflater,parent,false
                )
                DiscussionDetailsTextItemViewHolder(
                   binding
                )

            }

            DiscussionDetailsAndRepliesListItemType.DISCUSSION_REPLY.viewType() -> {
                val binding = ItemDiscussionReplyBinding.inflate(
                    inflater,parent,false
                )
                DiscussionDetailsReplyItemViewHolder(
                    binding
                )
            }

            DiscussionDetailsAndRepliesListItemType.DISCUSSION_IMAGE.viewType() -> {
                val binding = DiscussionDetailsImageItemBinding.inflate(
                    inflater,parent,false
                )

                DiscussionDetailsImageItemViewHolder(
                    context,
                    binding

                )

            }

            DiscussionDetailsAndRepliesListItemType.DISCUSSION_VIDEO.viewType() -> {
                val binding = DiscussionDetailsVideoItemBinding.inflate(
                    inflater,parent,false
                )

                DiscussionDetailsVideoItemViewHolder(
                    binding = binding,
                    context

                )
            }



            else -> {
                // For unmatched view types, this inflates the feed's text discussion layout and
                // wraps it with a CommunityFeedDiscussionTextPostViewHolder built on the same
                // binding.
                val binding = CommunityFeedDiscussionTextItemBinding.inflate(inflater, parent)
                DiscussionItemViewHolder(binding, CommunityFeedDiscussionTextPostViewHolder(binding))
            }
        }
    }

    /**
     * Recycling is forwarded to holders of the shared base class, so one that overrides recycle
     * can clean up before reuse. Other holder types are left alone.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is DiscussionDetailsAndRepliesViewHolder -> {
                holder.recycle()
            }
        }
    }
}
