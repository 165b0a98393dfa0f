/*
 * Takes a Sticker from a fragment result bundle under the key data and posts it with no text. It
 * goes out as a reply when the view model has a selected comment, and otherwise as a new comment
 * on the fragment's postId.
 */
package com.cyvira.community.presentation.ui.comment.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.cyvira.common.sticker.data.model.Sticker

class StickerResultListener(
    private val fragment: CommentsBottomSheetFragment,
) : FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        // requestKey is ignored, and the cast throws if the bundle holds no Sticker under data.
        val sticker = bundle.getSerializable("data") as Sticker
        if (fragment.commentsViewModel.selectedComment != null) {
            fragment.commentsViewModel.addReply(
                fragment.commentsViewModel.selectedComment?.id ?: "",
                null,
                sticker.imgUrl ?: "",
            )
        } else {
            fragment.commentsViewModel.addComment(
                fragment.postId.value ?: "",
                null,
                sticker.imgUrl ?: "",
            )
        }
    }
}
