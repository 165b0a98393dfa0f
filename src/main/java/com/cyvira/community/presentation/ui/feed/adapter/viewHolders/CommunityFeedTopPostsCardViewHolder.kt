package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.utils.dimenToPx
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedTopPostsCardBinding
import com.cyvira.community.presentation.ui.feed.adapter.TopPostsRecyclerAdapter

/**
 * Feed card showing a horizontal list of top posts over a background image.
 */
class CommunityFeedTopPostsCardViewHolder(
    internal val binding: CommunityFeedTopPostsCardBinding
) : CommunityFeedPostViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
        val viewType: Int = 0
    }

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {

        binding.root.tag = this

        post.content?.let { content ->

            val topPostsData = content.topPostsData
            topPostsData?.let {
                it.backgroundUrl?.let { it1 ->
                    binding.imgBackground.loadImageIntoView(it1)
                }
            }
        }

        val callbackClick: (CommunityFeedEvents) -> Unit = {
            onCommunityFeedEvent.invoke(it)
        }

        // A new adapter is made on every bind, so the inner list's state is not kept across
        // rebinds.
        val adapter = TopPostsRecyclerAdapter(
            callbackClick = callbackClick
        )
        binding.postList.apply {
            this.adapter = adapter
            // Add the spacing decoration only once, as the view may be rebound
            if (this.itemDecorationCount < 1) {
                addItemDecoration(
                    AdaptiveSpacingItemDecoration(
                        spacing = binding.root.context.dimenToPx(R.dimen.dp_8).toInt(),
                        includeEdges = true
                    )
                )
            }
        }

        // A null items list leaves the new adapter empty.
        adapter.submitList(post.content?.topPostsData?.items)

        itemView.setOnClickListener {
            onCommunityFeedEvent.invoke(
                CommunityFeedEvents.OnPostCardClicked(
                    post
                )
            )
        }
    }


    override fun recycle() {

    }

}
