/*
 * Shows a paged list of UserComment replies in ReplyViewHolder rows, using the same
 * id-then-equality diffing as the comments list. Each bind passes the reaction listener directly.
 * It wraps the join-flow action and the profile listener in new lambdas that forward to them.
 */
package com.cyvira.community.presentation.ui.comment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.community.comments.ReplyReactionListener
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.databinding.ItemReplyBinding
import com.cyvira.community.presentation.ui.comment.fragment.CommentEventListener
import com.cyvira.community.presentation.ui.comment.fragment.CommentsSheetAction
import com.cyvira.community.presentation.ui.comment.viewholders.ReplyViewHolder

class RepliesAdapter(
    private val onReaction: ReplyReactionListener,
    private val openJoinCommunityFlow: CommentsSheetAction,
    private val onUserProfileClicked: CommentEventListener
) : PagingDataAdapter<UserComment, ReplyViewHolder>(DiffCallback) {

    companion object {
        /**
         * Identity is the id, and contents are compared with equals, so any changed field triggers
         * a rebind of that row.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<UserComment>() {
            override fun areItemsTheSame(oldItem: UserComment, newItem: UserComment): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: UserComment, newItem: UserComment): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ReplyViewHolder, position: Int) {
        // Null means a placeholder position that has not loaded yet, so nothing is bound.
        val reply = getItem(position) ?: return
        holder.bindReply(
            comment = reply,
            onReaction = onReaction,
            openJoinCommunityFlow = { openJoinCommunityFlow.invoke() },
            onUserProfileClicked = { userId -> onUserProfileClicked.invoke(userId) }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is not attached here, because RecyclerView adds it when the holder is laid out.
        val binding = ItemReplyBinding.inflate(inflater, parent, false)
        return ReplyViewHolder(binding)
    }
}
