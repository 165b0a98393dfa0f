/*
 * Holds the values needed to create a discussion post with one attached media item, given as a Uri
 * and a PostMediaType.
 */
package com.cyvira.community.create.presentation.components

import android.net.Uri

import com.cyvira.community.data.model.post.PostMediaType

data class CreateDiscussionMediaPost(
    val title: String,
    val description: String?,
    val isPaidPromotion: Boolean,
    val uri: Uri,
    val mediaType: PostMediaType
): CreatePostAction
