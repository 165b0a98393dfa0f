/*
 * Shows one image post full screen. It reads screen data serialized into the launching intent,
 * sizes and scales the image view from the post's content size and the current orientation, loads
 * the image with a blur hash placeholder, and binds the post's header and footer. The enter
 * transition is postponed in onCreate and resumed only when the image load calls back, so the
 * shared element animates onto a loaded image. Header and footer visibility lives in
 * areControlsVisible: onCreate, the tap listener, the drag listener and a timed coroutine each set
 * it and then call updateOverlayVisibility. Orientation is locked to portrait in onPause and
 * onDestroy and unlocked in onResume.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView.ScaleType
import android.widget.ImageView.ScaleType.CENTER_CROP
import android.widget.ImageView.ScaleType.FIT_XY
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnAttach
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.utils.Constants
import com.cyvira.common.utils.imageutils.loadWithBlurHash
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostType
import com.cyvira.community.databinding.ActivityFullScreenImageBinding
import com.cyvira.community.presentation.ui.comment.fragment.CommentsBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.fullScreenContent.models.FullScreenImageActivityScreenData
import com.cyvira.community.presentation.ui.feed.fullScreenContent.utils.bindPost
import com.cyvira.community.presentation.ui.feed.fullScreenContent.utils.getActivityScreenData
import app.deferred.TaggedInvokable
import app.ui.callbacks.UiCallbackDispatcher
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModel
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class FullScreenImageActivity : NostraBaseActivity() {

    internal lateinit var binding: ActivityFullScreenImageBinding
    /**
     * The view model is built lazily, on first access, with the factory the provider returns cast
     * to ViewModelProvider.Factory.
     */
    internal val communityTabViewModel: CommunityTabViewModel by viewModels { FullScreenViewModelFactoryProvider(1).invoke() as ViewModelProvider.Factory }
    internal val reactionsViewModel: ReactionsViewModel by viewModels { FullScreenViewModelFactoryProvider(2).invoke() as ViewModelProvider.Factory }
    var areControlsVisible = false
    internal var canShowComments: Boolean? = false

    /**
     * Picks the size by post type, and any missing step in the chain gives SQUARE. A null screen
     * data, post, content or size does, and so does any post type other than the three handled.
     */
    private fun getContentSize(): Constants.ContentSize =
        when (screenData?.imagePost?.postType) {
            PostType.IMAGE, PostType.POST_IMAGE -> {
                screenData?.imagePost?.content?.imageData?.contentSize
                    ?: Constants.ContentSize.SQUARE
            }
            PostType.SURFACE_ART_POST -> {
                screenData?.imagePost?.content?.surfaceArtImagePostData?.contentSize
                    ?: Constants.ContentSize.SQUARE
            }
            else -> {
                Constants.ContentSize.SQUARE
            }
        }

    /**
     * Only WIDE content in landscape stretches with FIT_XY, and every other case crops. For
     * example, WIDE in portrait gives CENTER_CROP. Orientation is read on each call, so the call
     * in onCreate and the one passed to the loader can differ if the device turns in between.
     */
    private fun resolveScaleType(): ScaleType =
        when (getContentSize()) {
            Constants.ContentSize.WIDE -> {
                val currentOrientation = resources.configuration.orientation
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    FIT_XY
                } else {
                    CENTER_CROP
                }
            }

            Constants.ContentSize.SQUARE -> {
                CENTER_CROP
            }

            else -> {
                CENTER_CROP
            }
        }

    /**
     * Lazy, so the intent extra is read and decoded on first access, once the activity has its
     * intent. The key must match the one createIntent writes.
     */
    private val screenData: FullScreenImageActivityScreenData? by lazy {
        getActivityScreenData<FullScreenImageActivityScreenData>("SCREEN_DATA")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held until the image load calls back at the supportStartPostponedEnterTransition call
        // below.
        supportPostponeEnterTransition()
        binding = ActivityFullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts fully opaque. The back callback below hides it before the return transition.
        binding.background?.alpha = 1.0F
        // Read once here, so the aspect ratio set below does not follow later orientation changes
        // of this instance.
        val contentSize = getContentSize()
        (binding.fullScreenImageView.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            when (contentSize) {
                Constants.ContentSize.WIDE -> {
                    // WIDE content gets 16:8 in landscape and 16:9 in portrait.
                    layoutParams.dimensionRatio =
                        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            "16:8"
                        } else {
                            "16:9"
                        }
                }

                Constants.ContentSize.SQUARE -> {
                    layoutParams.dimensionRatio = "1:1"
                    // Square content also asks for portrait, though the request is replaced by
                    // UNSPECIFIED at the end of onCreate.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }

                else -> {
                    // Reached by any ContentSize other than WIDE and SQUARE, which gets a tall
                    // 9:16 frame.
                    layoutParams.dimensionRatio = "9:16"
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }
            }
        }

        binding.fullScreenImageView.scaleType = resolveScaleType()
        // Every back press in this activity lands here. The background is hidden first, then
        // supportFinishAfterTransition plays the shared-element return instead of a plain finish.
        onBackPressedDispatcher.addCallback {
            binding.background?.isInvisible = true
            supportFinishAfterTransition()
        }
        // The transition name, image load, post binding and drag handling are set up only when the
        // screen data holds a post.
        screenData?.imagePost?.let { post ->

            val transitionName = screenData?.transitionName
            // Must equal the name on the source view for the shared element to match.
            binding.fullScreenImageView.transitionName = transitionName

            // Uses the first image's url for image posts and the first avatar's mediaUrl for
            // surface art posts. Any other type gets "".
            val url = when (screenData?.imagePost?.postType) {
                PostType.IMAGE, PostType.POST_IMAGE -> {
                    // A null or empty list, or a null url, falls back to "".
                    screenData?.imagePost?.content?.imageData?.images?.getOrNull(0)?.url
                        ?: ""
                }

                PostType.SURFACE_ART_POST -> {
                    screenData?.imagePost?.content?.surfaceArtImagePostData?.avatars
                        ?.firstOrNull()?.mediaUrl
                        ?: ""
                }

                else -> {
                    ""
                }
            }
            // Read from imageData for every post type, so a surface art post takes its blur hash
            // from there and not from surfaceArtImagePostData.
            val blurHash =
                post.content?.imageData?.images?.getOrNull(0)?.blurHash
            // The loader skips a view that is not attached to its window, and in onCreate it is
            // not attached yet, so the load starts once it is.
            binding.fullScreenImageView.doOnAttach {
                binding.fullScreenImageView.loadWithBlurHash(
                    url,
                    blurHash,
                    resolveScaleType()
                ) {
                    // Releases the transition postponed at the top of onCreate.
                    supportStartPostponedEnterTransition()
                }
            }

            // Binds in the collapsed state, and the text expansion callback does nothing. A
            // comment request opens the sheet only when the post has an id.
            binding.postData.bindPost(
                post = post,
                isExpanded = false,
                showPostDescriptionBottomSheet = { TaggedInvokable(7, post, this).invoke() },
                changeTextExpansionState = { },
                showCommentsFragment = { p -> p.postId?.let { showCommentsFragment(it) } },
                onPostUserAction = { action, p -> FullScreenImageGestureHandler(this).invoke(p, action) },
                onSendPost = { p -> UiCallbackDispatcher(12, post, this).invoke(p) },
                onReaction = AddReactionImage(this),
                onBackPressed = ImageCloseCallback(this)
            )

            // Dragging hides the header and footer and fades the background; a release past the
            // thresholds closes the screen through the back path, otherwise the image snaps back.
            // The image view reports the drag offsets (dx, dy); progress reaches 1 at 200 px.
            binding.fullScreenImageView.setDragListeners(
                onDrag = { _, dy ->
                    areControlsVisible = false
                    updateOverlayVisibility()
                    OnTranslationChangeCallback(this).invoke(dy, (abs(dy) / 200f).coerceAtMost(1f))
                },
                onRelease = { _, dy -> GestureActionCallback(this).invoke(dy, 0f) }
            )
        }

        // Show the header and footer briefly, then hide them
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the 3 s hide is cancelled if the activity is destroyed
            // first. A tap during the wait does not cancel it, so controls shown by a tap at 1 s
            // still hide at 3 s.
            areControlsVisible = true
            updateOverlayVisibility()
            delay(3000)
            areControlsVisible = false
            updateOverlayVisibility()
        }

        binding.fullScreenImageView.setOnSingleTapListener {
            // Each single tap flips the flag and applies it at once.
            areControlsVisible = !areControlsVisible
            updateOverlayVisibility()
        }

        binding.close.setOnClickListener {
            // Goes through the dispatcher so the callback registered above hides the background
            // and plays the return transition.
            onBackPressedDispatcher.onBackPressed()
        }
        // Clears any portrait request made above, so the screen may rotate while it is in front.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    private fun showCommentsFragment(postId: String) {
        val fragment = CommentsBottomSheetFragment.newInstance(postId)
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * Both the status bar padding and the body layout follow the single flag together.
     */
    fun updateOverlayVisibility() {
        binding.postData.statusBarPadding.isVisible = areControlsVisible
        binding.postData.bodyLayout.isVisible = areControlsVisible
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaves portrait requested as the activity goes away.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun onPause() {
        super.onPause()
        // Locks to portrait whenever the activity leaves the foreground, and onResume unlocks it
        // again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun onResume() {
        super.onResume()
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    companion object {
        val TAG: String = FullScreenImageActivity::class.java.simpleName
        /**
         * Serializes the post and transition name into the "SCREEN_DATA" extra, the key that
         * screenData decodes on the receiving side.
         */
        fun createIntent(
            context: Context,
            post: Post,
            transitionName: String,
        ): Intent = Intent(context, FullScreenImageActivity::class.java).apply {
            val screenData = FullScreenImageActivityScreenData(
                imagePost = post,
                transitionName = transitionName,
            )
            putExtra(
                "SCREEN_DATA",
                ObjectSerializer.serialize(FullScreenImageActivityScreenData.serializer(), screenData)
            )
        }
    }
}
