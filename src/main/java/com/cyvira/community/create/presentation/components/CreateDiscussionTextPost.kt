/*
 * Holds the values needed to create a discussion post that has text only and no media.
 */
package com.cyvira.community.create.presentation.components

data class CreateDiscussionTextPost(
    val title: String,
    val description: String?,
    val isPaidPromotion: Boolean,
): CreatePostAction
