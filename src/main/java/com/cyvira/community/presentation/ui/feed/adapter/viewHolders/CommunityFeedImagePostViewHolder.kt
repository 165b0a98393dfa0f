/*
 * Binds an image post into a card made of a header, expandable text, the first image and a footer
 * with reactions. A tap on the row sends PostItemClick. When a non-null reaction is chosen in the
 * footer, the holder sends PostReactionEvent and plays a short highlight on the reaction image.
 * The highlight runs as a coroutine on the activity's lifecycleScope and keeps its Job and
 * animator in fields. resetReactionImage cancels both and restores the image; it runs before each
 * new highlight and on recycle.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import listeners2.ViewClickDispatcher
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.presentation.ui.feed.bindFooter
import com.cyvira.community.presentation.ui.feed.bindHeader
import com.cyvira.community.presentation.ui.feed.bindTextWithDefaults

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.Constants
import com.cyvira.common.utils.imageutils.loadWithBlurHash
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedImageItemBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommunityFeedImagePostViewHolder(
    private val activityContext: FragmentActivity,
    internal val binding: CommunityFeedImageItemBinding,
    private val screenName: RedirectionConstants.ScreenName,
) : CommunityFeedPostViewHolder(binding.root)  {

    /**
     * Held by the holder rather than the post: it is flipped by the text's toggle callback and
     * passed to bindTextWithDefaults on each bind.
     */
    var isExpanded = false
    internal var highlightJob: Job? = null
    private var highlightAnimator: ObjectAnimator? = null
    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) = with(binding) {

        root.tag = this@CommunityFeedImagePostViewHolder

        // Clips the image to a rounded outline whose radius is read from round_14.
        imgPostMediaImage.apply {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(activityContext.resources.getDimension(R.dimen.round_14))
        }

        postHeader.bindHeader(
            post,
            onCommunityFeedEvent = onCommunityFeedEvent,
            screenName = screenName
        )

        val imageData = post.content?.imageData
        val items = imageData?.images
        // Only the first image is shown. An empty or missing list gives null here, which hides the
        // image view.
        val image = items?.getOrNull(0)
        val imageUrl = image?.url
        postText.bindTextWithDefaults(imageData?.descText, isExpanded, post) {
            isExpanded = !isExpanded
        }


        binding.imgPostMediaImage.apply {

            // The image view is gone when the URL is null or empty and visible otherwise.
            isGone = imageUrl.isNullOrEmpty()

            if (imageData != null && image != null && imageUrl != null) {
                (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.dimensionRatio = imageData.contentSize?.ratio ?: Constants.ContentSize.LANDSCAPE.ratio
                }
                loadWithBlurHash(imageUrl, image.blurHash)
            }

            // The click listener is set even when the image is hidden.
            setOnClickListener(ViewClickDispatcher(post, this@CommunityFeedImagePostViewHolder, onCommunityFeedEvent, 1))
        }

        postFooterView.bindFooter(post, screenName, onCommunityFeedEvent) { reaction, postId ->
            onCommunityFeedEvent(PostReactionEvent(reaction, postId))
            // A null reaction still sends the event but does not play the highlight.
            if (reaction != null) highlightReactionOnPost()
        }

        itemView.setOnClickListener {
            onCommunityFeedEvent(PostItemClick(post))
        }
    }

    // Slides the reaction image up after a short pause, then hides it
    internal fun highlightReactionOnPost() {
        // The job runs on the activity scope, so it is cancelled and the reaction image restored
        // when the holder is recycled or highlights again.
        resetReactionImage()
        // Launched on the activity's scope, the job also ends when the activity is destroyed.
        highlightJob = activityContext.lifecycleScope.launch {
            with(binding) {
                // If the job is cancelled during this 2 s pause, the animation never starts.
                delay(2000L)
                reactionImage.apply {
                    // The image moves up by its full height. For example, a 120 px tall image ends
                    // at translationY -120.
                    val animateY = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -reactionImage.height.toFloat())
                    highlightAnimator = animateY

                    animateY.apply {
                        duration = 300L
                        interpolator = AccelerateInterpolator()
                        start()
                    }

                    // This pause is longer than the 300 ms animation, so the image is hidden only
                    // after the slide ends.
                    delay(500)
                    // Visibility and translation are restored on the next highlight or recycle.
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Undoes any running or finished highlight so the reused view starts with its reaction image
     * in place.
     */
    override fun recycle() {
        resetReactionImage()
    }

    /**
     * The job is cancelled first so it cannot start a new animator after the reset. Cancelling an
     * animator leaves the view where it stopped, so translation and visibility are set back
     * explicitly.
     */
    private fun resetReactionImage() {
        highlightJob?.cancel()
        highlightAnimator?.cancel()
        highlightAnimator = null
        binding.reactionImage.translationY = 0f
        binding.reactionImage.visibility = View.VISIBLE
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
