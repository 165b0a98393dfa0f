package com.cyvira.community.create.presentation.components

/**
 * Carries the post's text, attached media and paid-promotion flag together; postMediaList is
 * untyped, holding any media value.
 */
data class CreatePost(
    val postText: String,
    val postMediaList: List<Any>,
    val isPaidPromotion: Boolean,
) : CreatePostAction
