package com.cyvira.common.utils

import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsListItem

// Matches reply items whose comment id equals the given input
class TextMatchFunction(private val input: String) :
    (PostDetailsAndCommentsListItem) -> Boolean {

    /**
     * Only reply items can match; any other item type is never selected, even when it holds an
     * equal id.
     */
    override fun invoke(item: PostDetailsAndCommentsListItem): Boolean {
        return when (item) {
            is PostDetailsAndCommentsListItem.ReplyItem -> item.commentId == input
            else -> false
        }
    }
}
