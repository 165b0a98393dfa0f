/*
 * Binds a post with editors' choice data into a card with a background image, a call-to-action
 * button and a nested list of items. The button sends ExploreMoreGamesClick and a tap on the row
 * sends PostItemClick, both through the caller's callback. Taps on nested items go to a
 * CallbackDispatcher built around this holder, not to that callback. recycle does nothing, so the
 * views keep their last bound state until the next bind.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import app.callbacks.CallbackDispatcher
import com.cyvira.community.data.model.feed.ExploreMoreGamesClick
import com.cyvira.community.data.model.feed.PostItemClick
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

            // This is null when the post has no content or no editors' choice data. The steps
            // below still run with nulls.
            val data = post.content?.editorsChoiceData

            // icon is the card's background image in community_feed_editors_choice_card.
            data?.bgImageUrl?.let { icon.loadImageIntoView(it) }
            // A null ctaText leaves the button with no text.
            button.text = data?.ctaText
            button.setOnClickListener { onCommunityFeedEvent(ExploreMoreGamesClick(post)) }

            // Item taps open the tapped game (CallbackDispatcher kind 27 reads this holder's
            // context).
            EditorsChoiceRecyclerAdapter(CallbackDispatcher(this@CommunityFeedEditorsChoiceCardViewHolder, 27))
                .also {
                list.apply {
                    adapter = it
                    // The decoration is added only once per list, so rebinding this holder does
                    // not stack 8dp spacing again. The true argument is the edge flag.
                    if (itemDecorationCount < 1)
                        addItemDecoration(
                            AdaptiveSpacingItemDecoration(
                                root.context.dimenToPx(com.cyvira.common.R.dimen.dimen_8dp).toInt(),
                                true
                            )
                        )
                }
                // The items come from the same data as the image and text and may be null.
                it.submitList(data?.editorsChoiceItems)
            }

            // Taps on the button and on the nested list are handled by their own listeners; this
            // one handles taps elsewhere on the row.
            itemView.setOnClickListener { onCommunityFeedEvent(PostItemClick(post)) }
        }
    }

    override fun recycle() {

    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
