/*
 * Turns untyped callbacks from the comments sheet into calls on CommentsBottomSheetFragment, with
 * one class filling four roles chosen by the kind given at construction. Each branch casts its
 * argument without a check, so the caller must pass the matching type: kind 0 takes a
 * CommentEvent, 1 a user id String, 2 paging CombinedLoadStates, and any other kind a UserComment
 * to reply to. A wrong type throws ClassCastException at the cast, not when the listener is built.
 * The listener keeps no state of its own; everything it changes lives on the fragment.
 */
package com.cyvira.community.presentation.ui.comment.fragment

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.model.postDetails.AddReaction
import com.cyvira.community.data.model.postDetails.AddReply
import com.cyvira.community.data.model.postDetails.CommentEvent
import com.cyvira.community.data.model.postDetails.HideRepliesClick
import com.cyvira.community.data.model.postDetails.OpenJoinCommunityFlow
import com.cyvira.community.data.model.postDetails.UserProfileClicked
import com.cyvira.community.data.model.postDetails.ViewRepliesClick

class CommentEventListener(
    private val fragment: CommentsBottomSheetFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(eventAny: Any?) {
        when (kind) {
            0 -> {
                val event = eventAny as CommentEvent

                when (event) {
                    is AddReaction -> {
                        // The reaction may be null, which is what toggleReaction reports when a
                        // like is removed.
                        fragment.reactionsViewModel.value.addReaction(
                            event.reaction,
                            commentId = event.commentId,
                            parentId = event.replyId,
                        )
                    }

                    is AddReply -> {
                        fragment.setReplyingTo(replyingToComment = event.replyingComment)
                    }

                    is HideRepliesClick -> {
                    }

                    // OpenJoinCommunityFlow is matched by equality rather than by type, so it is a
                    // single object.
                    OpenJoinCommunityFlow -> {
                        fragment.showJoinCommunitySheet()
                    }
                    is UserProfileClicked -> {
                        fragment.openUserProfile(event.userId)
                    }

                    is ViewRepliesClick -> {
                        // The event carries the tapped row's own adapter, so replies load into
                        // that row's nested list.
                        fragment.setUpReplies(
                            parentId = event.commentId,
                            repliesAdapter = event.adapter,
                        )
                    }
                }
            }

            1 -> {
                val authorId = eventAny as String
                fragment.openUserProfile(authorId)
            }

            2 -> {
                // For example, a finished refresh with endOfPaginationReached true and zero items
                // shows the view. If the adapter holds even one item, or append can still load
                // more, the view is hidden.
                val combinedLoadStates = eventAny as CombinedLoadStates
                // The empty view shows only once loading has finished without any comments
                val isEmpty =
                    combinedLoadStates.source.refresh is LoadState.NotLoading &&
                        combinedLoadStates.append.endOfPaginationReached &&
                        fragment.commentsAdapter.itemCount < 1
                fragment.binding.noCommentsView.visibility =
                    if (isEmpty) View.VISIBLE else View.GONE
            }

            else -> {
                val comment = eventAny as UserComment
                fragment.setReplyingTo(replyingToComment = comment)
            }
        }
    }
}
