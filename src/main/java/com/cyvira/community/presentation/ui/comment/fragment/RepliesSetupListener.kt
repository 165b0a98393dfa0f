/*
 * Adapts a two-argument callback from the replies adapter into fragment.setUpReplies, passing the
 * parent comment id together with the adapter that should show its replies.
 */
package com.cyvira.community.presentation.ui.comment.fragment

import com.cyvira.community.presentation.ui.comment.adapter.RepliesAdapter

class RepliesSetupListener(
    private val fragment: CommentsBottomSheetFragment,
) : (RepliesAdapter, String) -> Unit {
    override fun invoke(
        adapter: RepliesAdapter,
        id: String,
    ) {
        fragment.setUpReplies(
            parentId = id,
            repliesAdapter = adapter,
        )
    }
}
