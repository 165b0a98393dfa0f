/*
 * Binds a feed post that carries surface art image data into its item layout. The layout shows a
 * rounded image, the header, an expandable description, a title, a CTA button and the footer
 * reactions. Every user action leaves through the onCommunityFeedEvent callback given to bind, and
 * the holder itself opens no screen. A non-null reaction starts a main-thread coroutine, kept in
 * highlightJob, that waits, slides the reaction image up and hides it. The next reaction cancels
 * and replaces that coroutine. The highlighted flag lives on the holder and is flipped by the
 * description's callback.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.data.model.feed.SurfaceArtPromotionalCardClicked
import com.cyvira.community.data.model.feed.SurfaceArtImagePostClicked
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenElement
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.common.utils.Constants.ContentSize
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedSurfaceArtImageItemBinding
import com.cyvira.community.presentation.ui.feed.bindFooter
import com.cyvira.community.presentation.ui.feed.bindHeader
import com.cyvira.community.presentation.ui.feed.bindTextWithDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity is used only to resolve the corner radius dimension. screenName goes to the header,
 * the footer and both tracked click listeners.
 */
class CommunityFeedSurfaceArtImagePostViewHolder(
    private val activityContext: FragmentActivity,
    internal val binding: CommunityFeedSurfaceArtImageItemBinding,
    private val screenName: ScreenName
) : CommunityFeedPostViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
        @JvmField
        val viewType: Int = 0
    }

    /**
     * Handle to the running highlight animation, so that a later reaction can cancel it before
     * starting another one; it stays null until the first non-null reaction.
     */
    internal var highlightJob: Job? = null
    /**
     * Expansion state of the description, passed into bindTextWithDefaults; it belongs to the
     * holder rather than the post, so it carries over when the holder is rebound to another post.
     */
    var highlighted: Boolean = false

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {

        // Storing the holder as the root view's tag lets code that only has the view get back to
        // this holder.
        binding.root.tag = this

        // Without clipToOutline, the rounded outline provider set next would not trim the image's
        // corners.
        binding.imgPostMediaImage.clipToOutline = true
        binding.imgPostMediaImage.outlineProvider = RoundedOutlineProvider(
            activityContext.resources.getDimension(R.dimen.dp_16)
        )

        binding.postHeader.bindHeader(post, onCommunityFeedEvent, screenName)

        val content = post.content
        val surfaceArtImagePostData = content?.surfaceArtImagePostData
        binding.postText.bindTextWithDefaults(
            surfaceArtImagePostData?.descText,
            highlighted,
            post
        ) {
            highlighted = !highlighted
        }

        // The image is sized and loaded only when the first avatar has a media URL; otherwise the
        // view keeps the image and ratio from its previous bind.
        content?.surfaceArtImagePostData?.avatars?.getOrNull(0)?.mediaUrl?.let {
            val layoutParams = binding.imgPostMediaImage.layoutParams
            // dimensionRatio exists only on ConstraintLayout's LayoutParams, so any other parent
            // leaves the image's size untouched.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                // Fall back to a landscape ratio when the post has no content size
                val ratio = surfaceArtImagePostData?.contentSize?.ratio
                    ?: ContentSize.LANDSCAPE.ratio
                layoutParams.dimensionRatio = ratio
            }
            binding.imgPostMediaImage.loadImageIntoView(it)
        }

        // The title, the CTA text and both tracked click handlers are set only when surface art
        // data is present.
        content?.surfaceArtImagePostData?.let { data ->
            binding.titleText.text = data.title
            binding.btnCta.text = data.ctaText

            binding.aiLooksContainer.setTrackedClickListener(
                screenName,
                ScreenElement.SURFACE_ART_IMAGE
            ) {
                // Sends the first avatar's reference image id, using orEmpty when there are no
                // avatars or the id is null.
                onCommunityFeedEvent.invoke(SurfaceArtImagePostClicked(data.avatars.firstOrNull()?.referenceImageId.orEmpty()))
            }
            binding.btnCta.setTrackedClickListener(
                screenName,
                ScreenElement.SURFACE_ART_IMAGE_CTA
            ) {
                onCommunityFeedEvent.invoke(SurfaceArtPromotionalCardClicked)
            }
        }
        // The image click opens the post, whether or not the post has surface art data.
        binding.imgPostMediaImage.setOnClickListener {
            onCommunityFeedEvent(PostItemClick(post))
        }

        // Every reaction, including null, is forwarded as a PostReactionEvent; only a non-null
        // reaction starts the highlight.
        binding.postFooterView.bindFooter(
            post,
            screenName,
            onCommunityFeedEvent,
            onReaction = { reaction, postId ->
                onCommunityFeedEvent.invoke(PostReactionEvent(reaction, postId))
                if (reaction != null) {
                    // Cancelling first means quick repeated reactions restart the 2000 ms wait
                    // instead of running several animations on the same image.
                    this.highlightJob?.cancel()
                    this.highlightJob = CoroutineScope(Dispatchers.Main).launch {
                        highlightReactionOnPost()
                    }
                }
            }
        )
        // Taps on parts of the item that have no listener of their own open the post.
        itemView.setOnClickListener {
            onCommunityFeedEvent.invoke(PostItemClick(post))
        }
    }


    // Shows the reaction image briefly, then slides it up and hides it
    internal suspend fun highlightReactionOnPost() {
        // Timeline: the image stays for 2000 ms, moves up by its own height over 300 ms with
        // acceleration, and is hidden at 2500 ms. If the job is cancelled during either delay, the
        // remaining steps do not run.
        delay(2000)
        // The end value is minus the view's height, so it moves up exactly that far; an image with
        // height 0 does not move.
        val moveUp = ObjectAnimator.ofFloat(
            binding.reactionImage, View.TRANSLATION_Y, 0f, -binding.reactionImage.height.toFloat()
        ).apply {
            duration = 300
            interpolator = AccelerateInterpolator()
        }
        moveUp.start()
        delay(500)
        binding.reactionImage.visibility = View.GONE
    }

    override fun recycle() {

    }
}
