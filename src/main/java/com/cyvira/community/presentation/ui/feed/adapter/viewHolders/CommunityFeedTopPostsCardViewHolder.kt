/*
 * Binds a card that lists top posts. The card shows a background image and an inner RecyclerView
 * of top post items, and a tap on the card sends PostItemClick for the card's own post through the
 * feed callback. A tap on an inner item bypasses that callback. Instead, the item's post id is
 * serialized as JSON into a redirection model and handed straight to NostraRedirectionManager to
 * open post details.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.content.Context
import com.cyvira.common.appsflyer.models.PostDetailsRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.utils.dimenToPx
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedTopPostsCardBinding
import com.cyvira.community.presentation.ui.feed.adapter.TopPostsRecyclerAdapter

class CommunityFeedTopPostsCardViewHolder(
    internal val binding: CommunityFeedTopPostsCardBinding
) : CommunityFeedPostViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
        @JvmField
        val viewType: Int = 0
    }

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {

        binding.root.tag = this

        // Only the background comes from topPostsData here; without content or a URL, the image
        // keeps what the previous bind loaded.
        post.content?.let { content ->

            val topPostsData = content.topPostsData
            topPostsData?.let {
                it.bgImageUrl?.let { it1 ->
                    binding.imgBackground.loadImageIntoView(it1)
                }
            }
        }

        // A new adapter is made on every bind, so the inner list's state is not kept across
        // rebinds. A tapped top post opens its post details.
        val adapter = TopPostsRecyclerAdapter(
            onTopPostClick = { item ->
                item.postId?.let { postId -> openPostDetails(binding.root.context, postId) }
            }
        )
        // The adapter is attached before the list is submitted below.
        binding.postList.apply {
            this.adapter = adapter
            // Add the spacing decoration only once, as the view may be rebound
            if (this.itemDecorationCount < 1) {
                // The spacing is R.dimen.dp_8 converted to pixels and, through includeEdge, is
                // also applied at the outer edges.
                addItemDecoration(
                    AdaptiveSpacingItemDecoration(
                        spacing = binding.root.context.dimenToPx(R.dimen.dp_8).toInt(),
                        includeEdge = true
                    )
                )
            }
        }

        // Items are read again from the post, not from the topPostsData local above; the list may
        // be null.
        adapter.submitList(post.content?.topPostsData?.topPostItems)

        // A tap on the card outside the inner list sends the card's own post through the feed
        // callback.
        itemView.setOnClickListener {
            onCommunityFeedEvent.invoke(PostItemClick(post))
        }
    }


    override fun recycle() {

    }

    /**
     * Reached only with a non-null id, since the click lambda skips items without a postId. The id
     * is wrapped in PostDetailsRedirectionDataModel and encoded to a JSON string with its
     * serializer. The redirection model carries that string as data, together with the
     * POST_DETAILS screen name.
     */
    private fun openPostDetails(context: Context, postId: String) {
        NostraRedirectionManager.openPostDetails(
            context,
            NostraRedirectionDataModel(
                screenName = RedirectionConstants.ScreenName.POST_DETAILS,
                data = ObjectSerializer.json.encodeToString(
                    PostDetailsRedirectionDataModel.serializer(),
                    PostDetailsRedirectionDataModel(postId = postId),
                ),
            ),
        )
    }

}
