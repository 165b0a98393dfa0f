/*
 * Handles the discussion details actions chosen by kind: 0 closes the screen, and any other kind
 * posts the typed comment as a reply.
 */
package com.cyvira.community.presentation.ui.discussions

import android.view.View
import com.cyvira.common.appsflyer.models.DiscussionDetailsRedirectionDataModel

class DiscussionsActionClickListener(private val target: DiscussionsDetailsActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                target.finish()
            }
            else -> {
                // Trimming makes a comment of only whitespace count as empty, so nothing is sent.
                val postComment: String = target.binding.editTxtCommentBox.text.toString().trim()
                if (postComment.isNotEmpty()) {
                    target.setInputsEnabled(false)
                    // The post id comes from the screen's redirection data, and if either is null
                    // no reply is sent.
                    val pid: String? = (target.redirectionData.value as DiscussionDetailsRedirectionDataModel?)?.postId
                    pid?.let {
                        // The reply currently being answered, if any, supplies the parent id;
                        // otherwise null is passed.
                        val parentReplyId = target.viewModel.discussionReply?.replyId
                        target.viewModel.addReplyToDiscussion(it, parentReplyId, postComment)
                    }
                }
            }
        }
    }
}
