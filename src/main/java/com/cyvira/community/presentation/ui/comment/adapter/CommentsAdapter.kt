/*
 * Shows a paged list of UserComment items, one CommentViewHolder per item, inflated from the
 * comment layout. Paging pushes data in, and DiffCallback decides which rows change. Each bind
 * hands the holder the join-flow action plus the profile and comment event listeners kept as
 * fields.
 */
package com.cyvira.community.presentation.ui.comment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.databinding.ItemCommentBinding
import com.cyvira.community.presentation.ui.comment.fragment.CommentEventListener
import com.cyvira.community.presentation.ui.comment.fragment.CommentsSheetAction
import com.cyvira.community.presentation.ui.comment.fragment.RepliesSetupListener
import com.cyvira.community.presentation.ui.comment.fragment.CommentReactionHandler
import com.cyvira.community.presentation.ui.comment.viewholders.CommentViewHolder

class CommentsAdapter(
    onReplyClick: CommentEventListener,
    onViewRepliesClick: RepliesSetupListener,
    onReaction: CommentReactionHandler,
    private val openJoinCommunityFlow: CommentsSheetAction,
    private val onUserProfileClicked: CommentEventListener,
    internal val onCommentEvent: CommentEventListener
) : PagingDataAdapter<UserComment, CommentViewHolder>(DiffCallback) {

    companion object {
        /**
         * Rows are matched by id, so an edited comment keeps its row and is only rebound when
         * equals reports a change.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<UserComment>() {
            override fun areItemsTheSame(oldItem: UserComment, newItem: UserComment): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: UserComment, newItem: UserComment): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row gets no
        // bind call.
        val comment = getItem(position) ?: return
        holder.bind(
            comment = comment,
            openJoinCommunityFlow = openJoinCommunityFlow,
            onUserProfileClicked = onUserProfileClicked,
            onCommentEvent = onCommentEvent
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the view itself, while parent
        // still supplies the layout params.
        val itemCommentBinding =
            ItemCommentBinding.inflate(layoutInflater, parent, false)

        return CommentViewHolder(itemCommentBinding)
    }
}
