package com.cyvira.community.create.presentation.components

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.community.data.model.post.PostMediaType

/**
 * Builds a text post when nothing is attached, otherwise a media post from the first attachment
 * only.
 */
class SubmitPostAction(private val onSubmit: (Any) -> Unit, private val mediaItems: MutableState<List<PostMedia>>, private val titleState: MutableState<String>, private val bodyState: MutableState<String>, private val commentsEnabledState: MutableState<Boolean>, private val mediaTypeState: MutableState<PostMediaType?>) : () -> Unit {

    override fun invoke() {
        if (mediaItems.value.isEmpty()) {
            onSubmit(CreateDiscussionTextPost(titleState.value, bodyState.value, commentsEnabledState.value))
        } else {
            onSubmit(
                CreateDiscussionMediaPost(
                    titleState.value,
                    bodyState.value,
                    commentsEnabledState.value,
                    mediaItems.value.firstOrNull()?.uri ?: Uri.EMPTY,
                    mediaTypeState.value ?: PostMediaType.IMAGE,
                )
            )
        }
    }
}
