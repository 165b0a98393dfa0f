/*
 * Feeds a RecyclerView with one list that mixes a post and its comment thread: the post in one of
 * several feed layouts, a comments label, comments, replies, and show-replies and hide-replies
 * rows. ListAdapter diffs each submitted list with diffCallback. getItemViewType turns each item's
 * type into an int, and onCreateViewHolder maps that int to an inflated binding and a holder.
 * onBindViewHolder then hands the item and four freshly built CommentEventForwarder objects to the
 * holder. The handler properties are never given to holders directly; holders get forwarders built
 * from this adapter and an index.
 */
package com.cyvira.community.presentation.ui.postDetails.recylerview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.community.data.model.post.PostType
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItemType
import com.cyvira.community.databinding.CommunityFeed3dObjectItemBinding
import com.cyvira.community.databinding.CommunityFeedDummyItemBinding
import com.cyvira.community.databinding.CommunityFeedImageItemBinding
import com.cyvira.community.databinding.CommunityFeedLinkItemBinding
import com.cyvira.community.databinding.CommunityFeedNoPostsPlaceholderItemBinding
import com.cyvira.community.databinding.CommunityFeedQuickplay3dObjectItemBinding
import com.cyvira.community.databinding.CommunityFeedQuickplayGamesPromotionalItemBinding
import com.cyvira.community.databinding.CommunityFeedQuickplayShareGameItemBinding
import com.cyvira.community.databinding.CommunityFeedQuickplayVideosPromotionalItemBinding
import com.cyvira.community.databinding.CommunityFeedSurfaceArtImageItemBinding
import com.cyvira.community.databinding.CommunityFeedTextItemBinding
import com.cyvira.community.databinding.CommunityFeedUnknownItemBinding
import com.cyvira.community.databinding.CommunityFeedVideoItemBinding
import com.cyvira.community.databinding.CommunityFeedWebViewItemBinding
import com.cyvira.community.databinding.ItemCommentBinding
import com.cyvira.community.databinding.ItemCommentLabelBinding
import com.cyvira.community.databinding.ItemHideRepliesBinding
import com.cyvira.community.databinding.ItemReplyBinding
import com.cyvira.community.databinding.ItemShowRepliesBinding
import com.cyvira.community.presentation.ui.comment.viewholders.ReplyViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeed3dObjectPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedDummyViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedImagePostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedLinkPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedNoPostsViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlay3dObjectPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlayGamesPromotionalViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlayShareGamePostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlayVideosPromotionalViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedSurfaceArtImagePostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedTextPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedUnknownViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedVideoPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedWebViewPostViewHolder
import com.cyvira.community.presentation.ui.postDetails.PostDetailsActionHandler

import app.postdetails.comments.CommentEventForwarder

/**
 * context is the hosting FragmentActivity and is passed only to the post holders whose
 * constructors take one; diffCallback is read from the companion object in the supertype call.
 */
class PostDetailsAndCommentsAdapter(
    val context: FragmentActivity,
    val onViewRepliesClicked: PostDetailsActionHandler,
    val onHideRepliesClicked: PostDetailsActionHandler,
    val onCommentEvent: PostDetailsActionHandler,
    val onCommunityFeedEvent: PostDetailsActionHandler
) : ListAdapter<PostDetailsAndCommentsListItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The returned int is the viewType that onCreateViewHolder switches on. For example, an item
     * of type COMMENT yields COMMENT.value(), which leads to a CommentViewHolderV2 over an
     * ItemCommentBinding. If two types shared a value, both would get the holder from whichever
     * branch comes first in that when.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type.value()
    }

    /**
     * getItem reads the list ListAdapter currently holds, so position indexes the latest submitted
     * list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Only holders extending PostDetailsAndCommentsViewHolder can be bound. Any other holder
        // type returned by onCreateViewHolder reaches the else branch and fails the bind with
        // IllegalArgumentException, so every holder class created below has to extend it.
        when (holder) {
            is PostDetailsAndCommentsViewHolder -> {
                // Four new forwarders are built on every bind, indexed 0 to 3 in the same order as
                // the bind parameters (view replies, comment event, community feed event, hide
                // replies). Reordering the indices or the arguments sends events to the wrong
                // handler.
                holder.bind(
                    item,
                    CommentEventForwarder(this, 0),
                    CommentEventForwarder(this, 1),
                    CommentEventForwarder(this, 2),
                    CommentEventForwarder(this, 3)
                )
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewHolder Type: ${holder.javaClass.simpleName}")
            }
        }
    }

    /**
     * Builds a holder from viewType alone and reads no item here, so all per-item state has to be
     * applied later in bind. Inflation uses the parent's context, and the branches that pass
     * attachToParent false leave it to RecyclerView to add the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Declared without a value and assigned exactly once per branch. Kotlin's
        // definite-assignment check forces every branch, else included, to set it, or the file
        // does not compile.
        val communityFeedBaseViewHolder: RecyclerView.ViewHolder

        when (viewType) {
            PostDetailsAndCommentsListItemType.POST_TEXT.value() -> {
                val binding = CommunityFeedTextItemBinding.inflate(layoutInflater, parent, false)
                // Most post layouts follow this shape: a feed holder is built with
                // ScreenName.POST_DETAILS and wrapped, together with the same binding, in
                // PostItemViewHolder.
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedTextPostViewHolder(binding, ScreenName.POST_DETAILS)
                )
            }
            PostDetailsAndCommentsListItemType.POST_LINK_TEXT.value() -> {
                val binding = CommunityFeedLinkItemBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedLinkPostViewHolder(binding, ScreenName.POST_DETAILS)
                )
            }
            PostDetailsAndCommentsListItemType.POST_IMAGE.value() -> {
                val binding = CommunityFeedImageItemBinding.inflate(layoutInflater, parent, false)
                // The image, video, 3D object, Quickplay 3D object, share-game, games-promotional
                // and surface-art holders receive the activity as context; the other holders are
                // built without it.
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedImagePostViewHolder(context, binding, ScreenName.POST_DETAILS)
                )
            }
            PostDetailsAndCommentsListItemType.POST_VIDEO.value() -> {
                val binding = CommunityFeedVideoItemBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedVideoPostViewHolder(context, binding, ScreenName.POST_DETAILS)
                )
            }
            PostDetailsAndCommentsListItemType.POST_WEB_VIEW.value() -> {
                val binding = CommunityFeedWebViewItemBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedWebViewPostViewHolder(binding, ScreenName.POST_DETAILS)
                )
            }
            PostDetailsAndCommentsListItemType.POST_3D_OBJECT.value() -> {
                val binding = CommunityFeed3dObjectItemBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeed3dObjectPostViewHolder(context, binding, ScreenName.POST_DETAILS)
                )
            }
            PostDetailsAndCommentsListItemType.QUICKPLAY_POST_3D_OBJECT.value() -> {
                val binding = CommunityFeedQuickplay3dObjectItemBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedQuickPlay3dObjectPostViewHolder(context, binding, ScreenName.POST_DETAILS)
                )
            }
            PostDetailsAndCommentsListItemType.QUICKPLAY_POST_SHARE_GAME.value() -> {
                val binding = CommunityFeedQuickplayShareGameItemBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedQuickPlayShareGamePostViewHolder(context, binding, ScreenName.POST_DETAILS)
                )
            }
            // This branch and the next match viewType against PostType values rather than
            // PostDetailsAndCommentsListItemType values. They are reached only when an item's
            // type.value() returns the same integer as that PostType constant.
            PostType.QUICKPLAY_POST_VIDEOS_PROMOTIONAL.value() -> {
                val binding = CommunityFeedQuickplayVideosPromotionalItemBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedQuickPlayVideosPromotionalViewHolder(binding)
                )
            }
            PostType.QUICKPLAY_POST_GAMES_PROMOTIONAL.value() -> {
                val binding = CommunityFeedQuickplayGamesPromotionalItemBinding.inflate(layoutInflater, parent, false)
                // Unlike the other post layouts, this holder is returned with no
                // PostItemViewHolder wrapper, so binding it depends on that class itself extending
                // PostDetailsAndCommentsViewHolder.
                communityFeedBaseViewHolder =
                    CommunityFeedQuickPlayGamesPromotionalViewHolder(context, binding, ScreenName.POST_DETAILS)
            }
            PostDetailsAndCommentsListItemType.COMMENT_LABEL.value() -> {
                val binding = ItemCommentLabelBinding.inflate(layoutInflater, parent, false)
                // The label holder receives only the root view, not the binding.
                communityFeedBaseViewHolder = CommentLabelViewHolder(binding.root)
            }
            PostDetailsAndCommentsListItemType.COMMENT.value() -> {
                val binding = ItemCommentBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = CommentViewHolderV2(binding)
            }
            PostDetailsAndCommentsListItemType.REPLY.value() -> {
                val binding = ItemReplyBinding.inflate(layoutInflater, parent, false)
                // The reply row pairs a RepliesViewHolder with a ReplyViewHolder over the same
                // binding, the same wrap-and-delegate shape used for posts.
                communityFeedBaseViewHolder = RepliesViewHolder(binding, ReplyViewHolder(binding))
            }
            PostDetailsAndCommentsListItemType.SHOW_REPLIES.value() -> {
                val binding = ItemShowRepliesBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = ShowRepliesViewHolder(binding)
            }
            PostDetailsAndCommentsListItemType.HIDE_REPLIES.value() -> {
                val binding = ItemHideRepliesBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = HideRepliesViewHolder(binding)
            }
            // NONE gets the dummy layout of its own rather than falling through to the unknown
            // layout.
            PostDetailsAndCommentsListItemType.NONE.value() -> {
                val binding = CommunityFeedDummyItemBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedDummyViewHolder(binding)
                )
            }
            PostDetailsAndCommentsListItemType.UNKNOWN.value() -> {
                val binding = CommunityFeedUnknownItemBinding.inflate(layoutInflater, parent)
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedUnknownViewHolder(binding)
                )
            }
            PostDetailsAndCommentsListItemType.NO_POSTS_PLACEHOLDER.value() -> {
                val binding = CommunityFeedNoPostsPlaceholderItemBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedNoPostsViewHolder(binding)
                )
            }
            PostDetailsAndCommentsListItemType.POST_SURFACE_ART_IMAGE.value() -> {
                val binding = CommunityFeedSurfaceArtImageItemBinding.inflate(layoutInflater, parent, false)
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedSurfaceArtImagePostViewHolder(context, binding, ScreenName.POST_DETAILS)
                )
            }
            else -> {
                // Any viewType not listed, such as a new list item type that has no branch yet,
                // falls back to the same unknown-item holder as UNKNOWN instead of throwing. An
                // unmapped type therefore renders without any error.
                val binding = CommunityFeedUnknownItemBinding.inflate(layoutInflater, parent)
                communityFeedBaseViewHolder = PostItemViewHolder(
                    binding,
                    CommunityFeedUnknownViewHolder(binding)
                )
            }
        }

        // The holder leaves here with no item bound; onBindViewHolder supplies the item for a
        // position afterwards.
        return communityFeedBaseViewHolder
    }

    /**
     * Both branches do nothing, and the inner when on holderType has only an else branch. No
     * holder type gets extra cleanup here on recycling; cleanup for a specific class would need
     * its own branch keyed on holderType.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is PostDetailsAndCommentsViewHolder -> {
                val holderType = holder.javaClass
                when (holderType) {
                    else -> {
                        // DO NOTHING!
                    }
                }
            }
            else -> {
                // DO NOTHING!
            }
        }
    }

    companion object {
        /**
         * A single instance is held in the companion object and shared by every adapter. DiffUtil
         * calls areItemsTheSame first and calls areContentsTheSame only for pairs that passed it.
         */
        val diffCallback = object : DiffUtil.ItemCallback<PostDetailsAndCommentsListItem>() {
            override fun areItemsTheSame(
                oldItem: PostDetailsAndCommentsListItem,
                newItem: PostDetailsAndCommentsListItem
            ): Boolean {
                // Identity here is full equals, not the key. If an old and a new item are equal
                // but their keys differ, DiffUtil marks that position as changed and
                // onBindViewHolder runs again for it. If equals returns false, the old row is
                // removed and a new one is inserted.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PostDetailsAndCommentsListItem,
                newItem: PostDetailsAndCommentsListItem
            ): Boolean {
                // Aside from the key, all other fields only needs to be checked for updates as part of the onBindViewHolder() method.
                // However, if the key for a list item changes, then it has to recycled/rebinded (regardless if any other field has changed).
                return oldItem.key == newItem.key
            }
        }
    }
}
