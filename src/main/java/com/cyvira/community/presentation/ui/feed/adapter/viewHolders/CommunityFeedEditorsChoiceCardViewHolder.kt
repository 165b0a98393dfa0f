package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.utils.dimenToPx
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedEditorsChoiceCardBinding
import com.cyvira.community.presentation.ui.feed.adapter.EditorsChoiceRecyclerAdapter

class CommunityFeedEditorsChoiceCardViewHolder(
    val binding: CommunityFeedEditorsChoiceCardBinding,
) : CommunityFeedPostViewHolder(binding.root) {

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        with(binding) {
            root.tag = this@CommunityFeedEditorsChoiceCardViewHolder

            val data = post.content?.editorsChoiceData

            data?.imageUrl?.let { imgBackground.loadImageIntoView(it) }
            button.text = data?.buttonText
            button.setOnClickListener { onCommunityFeedEvent(CommunityFeedEvent.EditorsChoiceAblumsClick(post)) }

            // Item taps are forwarded to the card itself
            EditorsChoiceRecyclerAdapter {
                // Taps on inner items are routed through the card's own click listener, so they
                // raise CreatePostTapEvent like a tap on the card.
                itemView.performClick()
            }.also {
                list.apply {
                    adapter = it
                    // Only the first bind adds the 8dp spacing; later binds of a reused holder
                    // would otherwise add duplicates.
                    if (itemDecorationCount < 1)
                        addItemDecoration(
                            AdaptiveSpacingItemDecoration(
                                root.context.dimenToPx(com.cyvira.common.R.dimen.dimen_8dp).toInt(),
                                true
                            )
                        )
                }
                it.submitList(data?.items)
            }

            // Set after the inner adapter, but performClick reads the listener at tap time, so
            // item taps still use this one.
            itemView.setOnClickListener { onCommunityFeedEvent(CreatePostTapEvent(post)) }
        }
    }

    override fun recycle() {

    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
