/*
 * Reacts to the result of posting a comment. On success it shows a toast and updates the thread;
 * on error it shows a failure toast. Both paths then re-enable the input and clear the reply
 * target.
 */
package com.cyvira.community.presentation.ui.postDetails

import android.widget.Toast
import com.cyvira.community.R
import com.cyvira.community.data.model.comment.AddCommentResponse
import com.cyvira.network.Result

internal fun PostDetailsFragmentV2.handleCommentResult(result: Result<AddCommentResponse>) {
    when (result) {
        is Result.Success -> {
            Toast.makeText(requireContext(), "Posted Successfully!", Toast.LENGTH_SHORT).show()

            val replyTarget = commentsViewModel.selectedComment

            // A reply to a depth-0 comment gets a placeholder injected under that comment. A reply
            // further down the thread, for example at depth 2, makes its replies be fetched again.
            if (replyTarget != null && replyTarget.id != null) {

                if (replyTarget.depth!! == 0) {

                    postDetailsViewModel.injectReplyPlaceholder(
                        commentId = commentsViewModel.selectedComment?.id!!
                    )
                } else {

                    postDetailsViewModel.fetchReplies(
                        commentId = commentsViewModel.selectedComment?.id!!
                    )
                }

            } else {
                // New top-level comment: add it to the list
                result.data.data?.let { newComment ->
                    postDetailsViewModel.attachNewComment(newComment)
                }
            }

            // These steps run after the branch above has read selectedComment. Loading changes
            // nothing, so the controls stay disabled until a final result arrives.
            setControlsEnabled(true)
            updateReplyTarget(null)
        }

        is Result.Loading -> Unit

        is Result.Error -> {
            Toast.makeText(requireContext(), R.string.some_thing_went_wrong, Toast.LENGTH_SHORT)
                .show()
            setControlsEnabled(true)
            updateReplyTarget(null)
        }
    }
}
