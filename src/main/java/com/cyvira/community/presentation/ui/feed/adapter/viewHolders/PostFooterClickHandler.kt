/*
 * Opens a full-screen viewer for a feed post with a shared-element transition, chosen by branch
 * and the view-holder subtype that holder is cast to. Most branches tag the animated view with a
 * transitionName built from the row's layoutPosition and a prefix. They then build an Intent for
 * the 3D-object or image activity and start it with scene-transition options for that view. Branch
 * 0 instead redirects guests viewing 3D-object posts. Branch 1 waits for the image to load before
 * starting. Branch 2 starts a prebuilt Intent passed as payload.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import androidx.fragment.app.FragmentActivity
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import app.util.shared.StringHelpers
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.imageutils.loadWithBlurHash
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostType
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreen3dObjectActivity
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenImageActivity
import com.cyvira.community.presentation.ui.feed.fullScreenContent.models.FullScreen3dObjectActivityScreenData
import com.cyvira.network.utils.ObjectSerializer

/**
 * payload must be a Post in every branch except 2, where it must be an Intent. holder must be the
 * subtype each branch casts to, and its itemView context must be a FragmentActivity, or the casts
 * throw.
 */
class PostFooterClickHandler(
    private val holder: CommunityFeedPostViewHolder,
    private val payload: Any,
    private val branch: Int,
) : () -> Unit {
    override fun invoke(): Unit =
        when (branch) {
        0 -> {
            with(holder as CommunityFeed3dObjectPostViewHolder) {
                val activity = itemView.context as FragmentActivity
                // The row's layoutPosition feeds the transition name, so the name reflects where
                // the row sits at click time.
                val currentIndex = layoutPosition
                // Read from login preferences on each tap, so a change of login state applies to
                // the next click without rebinding.
                val isGuestLogin = LoginPreference.getBoolean(
                    NostraSharedPreferences.getLoginPreference(),
                    "is_guest_login"
                )
                // Only guests on POST_3D_OBJECT posts are redirected, using the holder's
                // screenName. Guests on other post types and all non-guest users get the
                // full-screen viewer.
                if (isGuestLogin && (payload as Post).postType == PostType.POST_3D_OBJECT) {
                    NostraRedirectionManager.delegateRedirect(binding.root.context,
                        NostraRedirectionDataModel(
                            screenName,
                            "THREE_D_OBJECT"
                        )
                    )
                } else {
                    val full3dViewTransitionName = StringHelpers.concatIntSuffix(
                        currentIndex,
                        "full_screen_3D_transition_name_"
                    )
                    // The view must carry the same name that goes into the screen data and into
                    // makeSceneTransitionAnimation, or the target activity has no matching shared
                    // element.
                    binding.webView.transitionName = full3dViewTransitionName
                    val postScreenData = FullScreen3dObjectActivityScreenData(
                        post = payload as Post,
                        sharedViewTransitionName = full3dViewTransitionName
                    )
                    val intent = Intent(activity, FullScreen3dObjectActivity::class.java).apply {
                        // The post and the transition name travel as one JSON string under
                        // SCREEN_DATA, which the activity has to decode with the same serializer.
                        putExtra("SCREEN_DATA", ObjectSerializer.json.encodeToString(FullScreen3dObjectActivityScreenData.serializer(), postScreenData))
                    }

                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        binding.webView, binding.webView.transitionName
                    )
                    // The bundle carries the scene-transition options tied to the web view.
                    activity.startActivity(intent, options.toBundle())
                }
            }
        }

        1 -> {
            with(holder as CommunityFeedImagePostViewHolder) {
                val activity = itemView.context as FragmentActivity
                val currentIndex = layoutPosition
                val fullScreenActivityTransitionName = StringHelpers.concatIntSuffix(
                    currentIndex,
                    "full_screen_image_transition_name_"
                )
                binding.imgPostMediaImage.transitionName = fullScreenActivityTransitionName
                // The Intent is built up front, and the viewer opens only from loadWithBlurHash's
                // onSuccess, so a tap does nothing unless that load succeeds. With no images, the
                // URL passed is empty and the blur hash is null.
                val intent = FullScreenImageActivity.createIntent(activity, payload as Post, fullScreenActivityTransitionName)
                // Post full screen image view Transition
                binding.imgPostMediaImage.loadWithBlurHash(
                    payload.content?.imageData?.images?.getOrNull(0)?.url ?: "",
                    payload.content?.imageData?.images?.getOrNull(0)?.blurHash,
                    onSuccess = {
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity,
                            binding.imgPostMediaImage, binding.imgPostMediaImage.transitionName
                        )
                        val bundle = options.toBundle()
                        activity.startActivity(intent, bundle)
                    }
                )
            }
        }

        2 -> {
            with(holder as CommunityFeedImagePostViewHolder) {
                // No transitionName is set here; the options reuse whatever name the image view
                // already carries, such as one set by an earlier branch-1 tap on the same holder.
                val activity = itemView.context as FragmentActivity
                // Post full screen image view Transition
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    binding.imgPostMediaImage, binding.imgPostMediaImage.transitionName
                )
                val bundle = options.toBundle()
                // payload must be an Intent here, not a Post.
                activity.startActivity(payload as Intent, bundle)
            }
        }

        3 -> {
            // Follows the non-guest path of branch 0 with no guest check, animating the quick-play
            // holder's webview.
            with(holder as CommunityFeedQuickPlay3dObjectPostViewHolder) {
                val activity = itemView.context as FragmentActivity
                val currentIndex = layoutPosition
                val full3dViewTransitionName = StringHelpers.concatIntSuffix(
                    currentIndex,
                    "full_screen_3D_transition_name_"
                )
                binding.webview.transitionName = full3dViewTransitionName
                val postScreenData = FullScreen3dObjectActivityScreenData(
                    post = payload as Post,
                    sharedViewTransitionName = full3dViewTransitionName
                )
                val intent =
                    Intent(activity, FullScreen3dObjectActivity::class.java).apply {
                        putExtra(
                            "SCREEN_DATA",
                            ObjectSerializer.json.encodeToString(FullScreen3dObjectActivityScreenData.serializer(), postScreenData)
                        )
                    }

                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        binding.webview,
                        binding.webview.transitionName
                    )
                activity.startActivity(intent, options.toBundle())
            }
        }

        // Share-game posts animate binding.imgPostMediaImage, not a binding property.
        4 -> {
            // Same as branch 1 but with no image load to wait for, so the viewer starts
            // immediately.
            with(holder as CommunityFeedQuickPlayShareGamePostViewHolder) {
                val activity = itemView.context as FragmentActivity
                val currentIndex = layoutPosition
                val fullScreenActivityTransitionName = StringHelpers.concatIntSuffix(
                    currentIndex,
                    "full_screen_image_transition_name_"
                )
                binding.imgPostMediaImage.transitionName = fullScreenActivityTransitionName
                val fullScreenIntent = FullScreenImageActivity.createIntent(activity, payload as Post, fullScreenActivityTransitionName)
                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        binding.imgPostMediaImage,
                        binding.imgPostMediaImage.transitionName
                    )
                activity.startActivity(fullScreenIntent, options.toBundle())
            }
        }

        else -> {
            // Every value other than 0 to 4 lands here and casts holder to the surface-art image
            // holder, so any other holder type throws ClassCastException.
            with(holder as CommunityFeedSurfaceArtImagePostViewHolder) {
                val activity = itemView.context as FragmentActivity
                val currentIndex = layoutPosition
                val fullScreenActivityTransitionName = StringHelpers.concatIntSuffix(
                    currentIndex,
                    "full_screen_image_transition_name_"
                )
                // Setting the name before building the options keeps the view's name and the one
                // in the Intent in step.
                binding.imgPostMediaImage.transitionName = fullScreenActivityTransitionName
                val fullScreenIntent = FullScreenImageActivity.createIntent(
                    activity,
                    payload as Post,
                    fullScreenActivityTransitionName
                )

                // Post full screen image view Transition

                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        binding.imgPostMediaImage,
                        binding.imgPostMediaImage.transitionName
                    )
                activity.startActivity(fullScreenIntent, options.toBundle())

            }

        }
    }
}
