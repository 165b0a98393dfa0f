/*
 * Handles the two buttons of the comment input: kind 0 is the send button, and any other kind
 * clears the reply target with setReplyingTo(null). Send checks login first. With text typed, the
 * input is disabled and the text goes out either as a reply to the view model's selectedComment or
 * as a new comment on the fragment's postId. With no text, the sticker picker opens instead.
 */
package com.cyvira.community.presentation.ui.comment.fragment

import android.view.View
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.sticker.presentation.StickersBottomSheetFragment
import com.cyvira.common.utils.UserLoginStateManager

class CommentsClickListener(
    private val fragment: CommentsBottomSheetFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (UserLoginStateManager.isLoggedIn()) {
                    val comment = fragment.binding.edtComment.text.toString()
                    if (comment.isEmpty()) {
                        // Without typed text the send button opens the sticker picker
                        val stickerFragment = StickersBottomSheetFragment()
                        stickerFragment.show(fragment.childFragmentManager, stickerFragment.tag)
                    } else {
                        // Input stays disabled after this call, because this listener never turns
                        // it back on.
                        fragment.setInputEnabled(false)
                        // A selected comment with an id switches sending to reply mode, and the
                        // text is sent as a reply with no sticker.
                        if (fragment.commentsViewModel.selectedComment?.id != null) {
                            fragment.commentsViewModel.addReply(
                                fragment.commentsViewModel.selectedComment?.id!!,
                                comment,
                                null,
                            )
                        } else {
                            // Nothing is sent or tracked when postId holds no value.
                            fragment.postId.value?.let {
                                fragment.commentsViewModel.addComment(
                                    it,
                                    comment,
                                    null,
                                )
                                // Only new top-level text comments are tracked; replies and
                                // stickers send no event from here.
                                NostraAnalyticsManager.trackEvent(
                                    "comment_posted",
                                    mapOf(
                                        "screen_name" to "comments_bottomsheet",
                                        "post_id" to it,
                                    ),
                                )
                            }
                        }
                    }
                } else {
                    // Guests are handed to the redirection manager instead of sending or opening
                    // stickers.
                    NostraRedirectionManager.delegateRedirect(view.context, null)
                }
            }

            else -> {
                fragment.setReplyingTo(null)
            }
        }
    }
}
