package com.cyvira.community.create.presentation.components

import com.cyvira.community.data.model.post.PostMedia

/**
 * Carries the post's text, attached media and paid-promotion flag together.
 */
data class CreatePost(
    val postText: String,
    val postMediaList: List<PostMedia>,
    val isPaidPromotion: Boolean,
) : CreatePostAction
