/*
 * Submits a post built from the captured fields: a text post when no media is attached, otherwise
 * a media post carrying only the first URI, with the media type defaulting to image when null.
 */
package com.cyvira.community.create.presentation.components

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.community.data.model.post.PostMediaType

class SubmitPostAction(private val onSubmit: (CreatePostAction) -> Unit, private val mediaItems: List<Uri>, private val title: String, private val body: String, private val isPaidPromotion: Boolean, private val mediaType: PostMediaType?) : () -> Unit {

    override fun invoke() {
        if (mediaItems.isEmpty()) {
            onSubmit(CreateDiscussionTextPost(title, body, isPaidPromotion))
        } else {
            // Example: two URIs with a null type give a media post holding the first URI and
            // IMAGE.
            onSubmit(
                CreateDiscussionMediaPost(
                    title,
                    body,
                    isPaidPromotion,
                    mediaItems.firstOrNull() ?: Uri.EMPTY,
                    mediaType ?: PostMediaType.IMAGE,
                )
            )
        }
    }
}
