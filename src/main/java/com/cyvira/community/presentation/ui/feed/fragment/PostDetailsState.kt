package com.cyvira.community.presentation.ui.feed.fragment

import com.cyvira.community.data.model.post.Post
import com.cyvira.network.ErrorResponse

/**
 * Holds one post-details snapshot: the post, a loading flag and an error, each of which may be
 * null.
 */
data class PostDetailsState(
    val post: Post?,
    val postDetailsLoading: Boolean?,
    val error: ErrorResponse?
)
