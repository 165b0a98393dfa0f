/*
 * Handles clicks on the post details screen, with the integer type fixed at construction choosing
 * the action: 0 goes back, 1 reloads the post and comments, and any other value acts as the send
 * button. Sending requires login, opens the sticker sheet when the text box is empty, and
 * otherwise disables the controls and posts either a reply to the selected comment or a top-level
 * comment.
 */
package com.cyvira.community.presentation.ui.postDetails

import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.sticker.presentation.StickersBottomSheetFragment
import com.cyvira.common.utils.UserLoginStateManager

internal class PostDetailsClickListener(
    private val fragment: PostDetailsFragmentV2,
    private val type: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (type) {
            // back button
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            // retry loading the post
            1 -> {
                // Without redirection data, the fetch is still made with an empty post id.
                fragment.postDetailsViewModel.fetchPostDetailsAndComments(
                    postId = fragment.redirectionData.value?.postId ?: ""
                )
            }

            // send button
            else -> {
                // Logged-out users are redirected and nothing is sent.
                if (!UserLoginStateManager.isLoggedIn()) {
                    NostraRedirectionManager.delegateRedirect(v.context, null)
                    return
                }
                val comment = fragment.binding.editTxtCommentBox.text.toString()
                // Only a truly empty box opens stickers; whitespace-only text is sent as a
                // comment.
                if (comment.isEmpty()) {
                    val stickerBottomSheet = StickersBottomSheetFragment()
                    stickerBottomSheet.show(
                        fragment.childFragmentManager,
                        stickerBottomSheet.tag
                    )
                } else {
                    // Controls are disabled before sending; nothing in this listener turns them
                    // back on.
                    fragment.setControlsEnabled(false)
                    // A selected comment turns the send into a reply to it; otherwise the text
                    // becomes a top-level comment on the post.
                    if (fragment.commentsViewModel.selectedComment?.id != null) {
                        fragment.commentsViewModel.addReply(
                            commentId = fragment.commentsViewModel.selectedComment?.id!!,
                            text = comment,
                            sticker = null
                        )
                    } else {
                        val postId = fragment.redirectionData.value?.postId
                        if (postId != null) {
                            fragment.commentsViewModel.addComment(
                                postId = postId,
                                text = comment,
                                sticker = null
                            )
                            // Only top-level comments are tracked, under the comments_bottomsheet
                            // screen name.
                            NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                                "comment_posted", mapOf(
                                    "screen_name" to "comments_bottomsheet", "post_id" to postId
                                )
                            )
                        }

                    }
                }
            }
        }
    }
}
