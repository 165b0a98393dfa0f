/*
 * Binds a feed post that shares a quick-play game: header, expandable text, a preview image sized
 * by the content's ratio, the game's name, logo and online-player count, and play, share and
 * footer buttons. Footer reactions are sent on as feed events, and a non-null reaction also starts
 * a coroutine that later slides the reaction image away. highlightJob holds that coroutine so that
 * a newer reaction cancels the older one.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.post.sharePost
import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.Constants
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedQuickplayShareGameItemBinding
import com.cyvira.community.presentation.ui.feed.bindFooter
import com.cyvira.community.presentation.ui.feed.bindHeader
import com.cyvira.community.presentation.ui.feed.bindTextWithDefaults
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommunityFeedQuickPlayShareGamePostViewHolder(
    private val activityContext: FragmentActivity,
    internal val binding: CommunityFeedQuickplayShareGameItemBinding,
    private val screenName: RedirectionConstants.ScreenName,
) :
    CommunityFeedPostViewHolder(binding.root) {
    /**
     * Passed to the text binder on every bind and flipped by its tap callback, so its value stays
     * with this holder across rebinds to other posts.
     */
    internal var highlighted = false
    internal var highlightJob: Job? = null

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        // Setting the holder as the root view's tag lets code that only has the view get back to
        // this holder.
        binding.root.tag = this
        binding.postHeader.bindHeader(post, onCommunityFeedEvent, screenName)
        binding.postText.bindTextWithDefaults(
            post.content?.quickplayShareGameData?.descText,
            highlighted,
            post
        ) {
            // Toggles between the collapsed and the full post text
            highlighted = !highlighted
        }
        binding.imgPostMediaImage.apply {
            post.content?.quickplayShareGameData?.images?.getOrNull(DEFAULT_INDEX)?.url?.let {
                (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // The ratio is set before the image loads, so the view is sized from the
                    // post's ratio, or landscape when none is given. When the first image has no
                    // URL, neither the ratio nor the image is set.
                    dimensionRatio = post.content?.quickplayShareGameData?.contentSize?.ratio
                        ?: Constants.ContentSize.LANDSCAPE.ratio
                }
                binding.imgPostMediaImage.loadImageIntoView(url = it)
            }
        }
        post.content?.quickplayShareGameData?.let {
            // A null name becomes an empty string, so a recycled row does not keep the previous
            // game's name.
            binding.gameName.setText(it.gameName ?: "")
            binding.imgGameLogo.loadImageIntoView(it.gameLogoUrl)
            binding.playersText.setText(
                binding.playersText.context.getString(
                    R.string.online_players,
                    it.totalUsersPlaying
                )
            )
        }

        binding.imgPostMediaImage.setOnClickListener {
            onCommunityFeedEvent.invoke(PostItemClick(post))
        }
        // Play opens the shared game; share hands the post to the system share sheet.
        binding.playButton.setOnClickListener(QuickPlayShareGameClickListener(post, this, 0))
        binding.shareButton.setOnClickListener { post.sharePost(it.context) }
        binding.postFooterView.bindFooter(post, screenName, onCommunityFeedEvent) { reaction, postId ->
            highlightJob?.cancel()
            onCommunityFeedEvent.invoke(PostReactionEvent(reaction, postId))
            if (reaction != null) {
                highlightJob = activityContext.lifecycleScope.launch {
                    highlightReactionOnPost()
                }
            }
        }

        itemView.setOnClickListener {
            onCommunityFeedEvent.invoke(PostItemClick(post))
        }
    }

    /**
     * Waits 2 s, then slides the reaction image up by its own height over 300 ms with an
     * accelerating curve, then hides it 500 ms later (200 ms after the slide ends). Cancelling
     * during either delay skips the remaining steps.
     */
    internal suspend fun highlightReactionOnPost() {
        delay(2000)
        binding.reactionImage.apply {
            val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -this.height.toFloat())
            animator.apply {
                duration = 300
                interpolator = AccelerateInterpolator()
            }
            animator.start()
        }
        delay(500)
        binding.reactionImage.visibility = View.GONE
    }

    override fun recycle() {

    }

    companion object {
        const val VIEW_TYPE = 0
        /**
         * Index of the image in the share data that is used as the preview.
         */
        const val DEFAULT_INDEX = 0
    }
}
