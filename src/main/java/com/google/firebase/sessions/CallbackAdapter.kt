/*
 * Routes fragment results, player controller visibility changes and activity results to a screen
 * object held in target. For the last two callbacks, kind picks which class target is cast to and
 * which update runs. onFragmentResult ignores kind and always casts target to the post details
 * fragment. Every branch casts target with as, so a target whose class does not match the branch
 * taken throws ClassCastException.
 */
package com.google.firebase.sessions

/*
 * Shared implementation of several callback interfaces. [kind] selects the behaviour
 * of the callbacks that branch on it, and [target] is the object each of them acts on.
 *
 * The shrinker had also merged library callbacks (Firebase sessions' event encoder, MoEngage's
 * FCM and permission callbacks, Facebook's model download, Sentry's scope callbacks) into this
 * class; they reach those libraries' internals and no app code creates them, so only the app's
 * own callbacks remain.
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    androidx.activity.result.ActivityResultCallback<Any?>,
    androidx.media3.ui.PlayerView.ControllerVisibilityListener,
    androidx.fragment.app.FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: android.os.Bundle) {
        val sticker = result.getSerializable("data") as com.cyvira.common.sticker.data.model.Sticker
        // A sticker with no image URL is still posted, with an empty string as its URL.
        val stickerUrl = sticker.imgUrl ?: ""
        val postDetailsFragment = (target as com.cyvira.community.presentation.ui.postDetails.PostDetailsFragmentV2)
        // With a comment selected, the sticker is added as a reply to that comment; otherwise it
        // is added as a comment on the post from the redirection data.
        if (postDetailsFragment.commentsViewModel.selectedComment != null) {
            val commentsViewModel = postDetailsFragment.commentsViewModel
            // The empty-string fallback is used only when the selected comment's id is null.
            val targetCommentId = postDetailsFragment.commentsViewModel.selectedComment?.id ?: ""
            commentsViewModel.addReply(targetCommentId, null, stickerUrl)
        } else {
            // If the redirection data or its post id is null, nothing is added and the sticker is
            // dropped.
            val mediaRedirectionDataModel = postDetailsFragment.redirectionData.value
            if (mediaRedirectionDataModel != null) {
                val postId = mediaRedirectionDataModel.postId
                if (postId != null) {
                    postDetailsFragment.commentsViewModel.addComment(postId, null, stickerUrl)
                }
            }
        }
    }
    /**
     * visibility is a View visibility constant, and 0 is View.VISIBLE. For example, GONE (8)
     * stores false, and the update call then applies that flag.
     */
    override fun onVisibilityChanged(visibility: Int) {
        when (kind) {
            3 -> {
                val activity = target as com.cyvira.chat.presentation.conversation.ui.FullScreenChatMediaActivity
                activity.areContentsVisible = visibility == 0
                activity.updateContentsVisibility()
            }
            5 -> {
                val activity = target as com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenVideoActivity
                activity.controlsVisible = visibility == 0
                activity.updateHeaderFooterVisibility()
            }
            else -> {
                val activity = target as com.cyvira.play.gamedetails.fullscreen.presentation.ui.FullscreenGamePageWidgetActivity
                activity.controlsVisible = visibility == 0
                activity.updateHeaderFooterVisibility()
            }
        }
    }
    override fun onActivityResult(result: Any?) {
        // The result type depends on kind: kinds 4 and the default expect a
        // permission-name-to-granted map, while kind 8 expects an ActivityResult.
        when (kind) {
            4 -> {
                val hashMap = result as Map<String, Boolean>
                // Only the notification permission entry triggers an action; other entries are
                // skipped, and if it is absent nothing happens.
                hashMap.forEach { (name, granted) ->
                    if (name == android.Manifest.permission.POST_NOTIFICATIONS) {
                        if (granted) {
                            (target as com.cyvira.chat.presentation.conversation.ui.NewChatMsgMediaPreviewFragment).submitSelection()
                        } else {
                            android.widget.Toast.makeText((target as com.cyvira.chat.presentation.conversation.ui.NewChatMsgMediaPreviewFragment).requireContext(), "Requires Notification Permission!", android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            8 -> {
                val it = result as androidx.activity.result.ActivityResult
                // A cancelled result, or one with no Uri under extra_result_image_uri, uploads
                // nothing.
                if (it.resultCode == android.app.Activity.RESULT_OK) {
                    val uri = it.data?.getParcelableExtra<android.net.Uri>("extra_result_image_uri")
                    if (uri != null) {
                        (target as com.cyvira.surface.art.fullscreen.AiLooksFullScreenFragment).getViewModel().uploadProfilePicture(uri)
                    }
                }
            }
            else -> {
                // Any kind other than 4 or 8 lands here, and only the camera permission entry is
                // acted on.
                val hashMap = result as Map<String, Boolean>
                hashMap.forEach { (name, granted) ->
                    if (name == android.Manifest.permission.CAMERA) {
                        if (granted) {
                            (target as com.cyvira.surface.art.videogalleryPicker.VideoGalleryPickerFragment).onCameraPermissionGranted()
                        } else {
                            // The message text comes from a string resource looked up by its
                            // numeric id.
                            android.widget.Toast.makeText((target as com.cyvira.surface.art.videogalleryPicker.VideoGalleryPickerFragment).requireContext(), (target as com.cyvira.surface.art.videogalleryPicker.VideoGalleryPickerFragment).getString(2132017843), android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
