/*
 * Binds the AI top-posts card: loads the background when its URL is present, fills a nested list
 * with the post's top posts through TopPostsRecyclerAdapter, and makes the card clickable. A click
 * on any top post becomes itemView.performClick(), which runs the card's own listener. The feed
 * therefore only ever receives PostItemClick for the card's post, never for the individual top
 * post that was tapped.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.widget.ImageView
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.utils.dimenToPx
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedAiTopPostsCardBinding
import com.cyvira.community.presentation.ui.feed.adapter.TopPostsRecyclerAdapter

class CommunityFeedAiTopPostsCardViewHolder(
    val binding: CommunityFeedAiTopPostsCardBinding,
) : CommunityFeedPostViewHolder(binding.root) {

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        binding.root.tag = this

        post.content?.aiTopPostsData?.imageUrl?.let {
            binding.imgBackground.loadImageIntoView(
                url = it,
                scaleType = ImageView.ScaleType.FIT_XY
            )
        }

        // A new adapter is built on every bind and replaces the one the list held before.
        val adapter = TopPostsRecyclerAdapter(
            onTopPostClick = { itemView.performClick() }
        )
        binding.postsList.apply {
            setAdapter(adapter)
            // This guard keeps a recycled holder that is bound again from stacking a second
            // spacing decoration.
            if (itemDecorationCount < 1) {
                val size = binding.root.context.dimenToPx(2131165312).toInt()
                addItemDecoration(
                    AdaptiveSpacingItemDecoration(
                        spacing = size,
                        includeEdge = true
                    )
                )
            }
        }
        // A null posts list is submitted as null, which ListAdapter shows as an empty list.
        adapter.submitList(post.content?.aiTopPostsData?.posts)
        itemView.setOnClickListener {
            onCommunityFeedEvent(PostItemClick(post))
        }
    }

    override fun recycle() {
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
