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
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModel
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Full-screen viewer for a single image or surface-art post, opened with a shared-element
 * transition from the feed. Its only input is the serialized screen data put into the intent by
 * createIntent.
 */
class FullScreenImageActivity : NostraBaseActivity() {

    private lateinit var binding: ActivityFullScreenImageBinding
    private val communityTabViewModel: CommunityTabViewModel by viewModels { FullScreenViewModelFactoryProvider(1).invoke() as ViewModelProvider.Factory }
    private val reactionsViewModel: ReactionsViewModel by viewModels { FullScreenViewModelFactoryProvider(2).invoke() as ViewModelProvider.Factory }
    private var areControlsVisible = false
    private var canShowComments = false

    /**
     * Returns SQUARE whenever the post, its type or its content size is missing, so every later
     * layout choice has a default.
     */
    private fun getContentSize(): Constants.ContentSize =
        when (screenData?.imagePost?.type) {
            PostType.IMAGE -> {
                screenData?.imagePost?.content?.image?.contentSize
                    ?: Constants.ContentSize.SQUARE
            }
            PostType.SURFACE_ART_POST -> {
                screenData?.imagePost?.content?.surfaceArt?.contentSize
                    ?: Constants.ContentSize.SQUARE
            }
            else -> {
                Constants.ContentSize.SQUARE
            }
        }

    /**
     * Only WIDE content in landscape is stretched with FIT_XY. Every other case is cropped to fill
     * the view.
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

    private val screenData: FullScreenImageActivityScreenData? by lazy {
        getActivityScreenData<FullScreenImageActivityScreenData>("SCREEN_DATA")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition stays postponed until the image loader calls back, so the shared
        // element animates onto a loaded picture rather than an empty view.
        supportPostponeEnterTransition()
        binding = ActivityFullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.background?.alpha = 1.0F
        val contentSize = getContentSize()
        (binding.fullScreenImageView.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            when (contentSize) {
                Constants.ContentSize.WIDE -> {
                    // Landscape uses 16:8, a slightly flatter box than the 16:9 used in portrait.
                    layoutParams.dimensionRatio =
                        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            "16:8"
                        } else {
                            "16:9"
                        }
                }

                Constants.ContentSize.SQUARE -> {
                    layoutParams.dimensionRatio = "1:1"
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }

                else -> {
                    // Any size other than WIDE or SQUARE is shown as a 9:16 portrait box.
                    layoutParams.dimensionRatio = "9:16"
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }
            }
        }

        binding.fullScreenImageView.scaleType = resolveScaleType()
        onBackPressedDispatcher.addCallback {
            // The background is hidden before finishing so the return transition shows only the
            // image moving back.
            binding.background?.isInvisible = true
            supportFinishAfterTransition()
        }
        screenData?.imagePost?.let { post ->

            val transitionName = screenData?.transitionName
            binding.fullScreenImageView.transitionName = transitionName

            val url = when (screenData?.imagePost?.type) {
                PostType.IMAGE -> {
                    // images?.get(0) throws on an empty list, unlike getOrNull(0) and
                    // firstOrNull() used elsewhere in this method. A null list or null url falls
                    // back to "".
                    screenData?.imagePost?.content?.image?.images?.get(0)?.url
                        ?: ""
                }

                PostType.SURFACE_ART_POST -> {
                    screenData?.imagePost?.content?.surfaceArt?.avatars
                        ?.firstOrNull()?.imageUrl
                        ?: ""
                }

                else -> {
                    ""
                }
            }
            // The blur hash always comes from the image content, so a SURFACE_ART post gets null
            // here.
            val blurHash =
                post.content?.image?.images?.getOrNull(0)?.blurHash
            binding.fullScreenImageView.loadWithBlurHash(
                url,
                blurHash,
                resolveScaleType()
            ) {
                // Resumes the postponed transition. If this callback never fires, the enter
                // animation never starts.
                supportStartPostponedEnterTransition()
            }

            binding.postData.bindPost(
                post = post,
                showComments = canShowComments,
                onUserProfileClick = {
                    communityTabViewModel.onUserProfileClick(post)
                },
                onFollowButtonClick = {
                    communityTabViewModel.onFollowClick(it)
                },
                onCommentsClick = ::showCommentsFragment,
                onPostImageClick = { _, _ ->
                    areControlsVisible = !areControlsVisible
                    updateOverlayVisibility()
                },
                onReactionButtonClick = {
                    reactionsViewModel.onReactionClick(post)
                },
                onMoreButtonClick = { _, _ ->
                },
                onCloseButtonClick = {
                    onBackPressedDispatcher.onBackPressed()
                }
            )

            // Any drag hides the header and footer, and releasing a drag closes the screen through
            // the same back path as the close button.
            binding.fullScreenImageView.setDragListeners(
                onDrag = { _, _ ->
                    areControlsVisible = false
                    updateOverlayVisibility()
                },
                onRelease = { _, _ ->
                    onBackPressedDispatcher.onBackPressed()
                }
            )
        }

        // Show the header and footer briefly, then hide them
        lifecycleScope.launch {
            // Controls start visible, then hide after 3000 ms. A tap during that time flips the
            // flag, but the delayed step still forces it to false.
            areControlsVisible = true
            updateOverlayVisibility()
            delay(3000)
            areControlsVisible = false
            updateOverlayVisibility()
        }

        binding.fullScreenImageView.setOnSingleTapListener {
            areControlsVisible = !areControlsVisible
            updateOverlayVisibility()
        }

        binding.close.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // This runs after the SQUARE and other branches have locked portrait, and it clears that
        // request before onCreate returns. Any lock set above only holds until here.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    private fun showCommentsFragment(postId: String) {
        val fragment = CommentsBottomSheetFragment.newInstance(postId)
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * The header and footer always share one visibility flag.
     */
    private fun updateOverlayVisibility() {
        binding.postData.header.isVisible = areControlsVisible
        binding.postData.footer.isVisible = areControlsVisible
    }

    override fun onDestroy() {
        super.onDestroy()
        // Portrait is requested again when leaving, matching what onPause sets.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun onPause() {
        super.onPause()
        // Portrait is requested while paused. onResume clears it again, so free rotation only
        // applies while this screen is in front.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun onResume() {
        super.onResume()
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    companion object {
        private val TAG = FullScreenImageActivity::class.java.simpleName
        /**
         * Packs the post and the shared-element transition name into the "SCREEN_DATA" extra. That
         * key must match the one read by screenData.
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
