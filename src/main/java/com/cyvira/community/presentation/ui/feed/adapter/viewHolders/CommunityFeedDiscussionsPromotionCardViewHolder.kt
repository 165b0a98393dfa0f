/*
 * Binds a feed post that carries discussion promotion data into a card with a nested list and two
 * buttons. Every tap becomes a CommunityFeedEvent passed to the caller's callback. Each bind
 * builds a fresh DiscussionPromotionPostsAdapter, attaches it to the nested list and submits the
 * post's items. Item taps are turned into DiscussionItemCLick with the tapped post id. recycle
 * does nothing, so only the item decoration stays on the list between binds.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.data.model.feed.CreatePostPrimaryBtnTapEvent
import com.cyvira.community.data.model.feed.CreatePostSecondaryBtnTapEvent
import com.cyvira.community.data.model.feed.DiscussionItemCLick
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.utils.dimenToPx
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedDiscussionPromotionCardBinding
import com.cyvira.community.presentation.ui.feed.adapter.DiscussionPromotionPostsAdapter

class CommunityFeedDiscussionsPromotionCardViewHolder(
    internal val binding: CommunityFeedDiscussionPromotionCardBinding,
) : CommunityFeedPostViewHolder(binding.root) {

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        with(binding) {
            // Each bind stores this holder in the root view's tag, replacing whatever tag the view
            // had.
            root.tag = this@CommunityFeedDiscussionsPromotionCardViewHolder

            // A new adapter is made on every bind and replaces the previous one, so its click
            // lambda always uses the current callback.
            val adapter = DiscussionPromotionPostsAdapter { postId ->
                onCommunityFeedEvent.invoke(DiscussionItemCLick(postId))
            }

            recyclerView.apply {
                this.adapter = adapter
                // RecyclerView adds up the offsets of every decoration it holds. Without this
                // guard, each rebind would add another 16dp spacing decoration and the gaps would
                // keep growing.
                if (itemDecorationCount < 1)
                    addItemDecoration(
                        AdaptiveSpacingItemDecoration(
                            root.context.dimenToPx(com.cyvira.common.R.dimen.dimen_16dp).toInt(),
                            includeEdge = true
                        )
                    )
            }

            // This is null when the post has no content or no promotion data, and that null is
            // passed straight to submitList.
            val items = post.content?.discussionPromotionData?.items
            adapter.submitList(items)

            // Both listeners are replaced on each bind, so the events always carry the post bound
            // last.
            primaryButton.setOnClickListener {
                onCommunityFeedEvent(CreatePostPrimaryBtnTapEvent(post))
            }

            secondaryButton.setOnClickListener {
                onCommunityFeedEvent(CreatePostSecondaryBtnTapEvent(post))
            }
        }
    }

    override fun recycle() {

    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
