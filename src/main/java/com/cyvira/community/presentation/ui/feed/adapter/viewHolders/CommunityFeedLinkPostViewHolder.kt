/*
 * Fills one feed row for a post whose content carries link data: a header, expandable description
 * text, a preview card and a footer with reactions. The card shows an optional thumbnail sized to
 * the post's aspect ratio, the link's host as title and the link description. Tapping the card
 * opens the URL in another app, and tapping elsewhere on the row sends PostItemClick. A non-null
 * reaction from the footer is forwarded as PostReactionEvent and then starts
 * highlightReactionOnPost. That method runs as a main-thread coroutine held in highlightJob, which
 * waits, slides reactionImage up and then hides it.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.presentation.ui.feed.bindFooter
import com.cyvira.community.presentation.ui.feed.bindHeader
import com.cyvira.community.presentation.ui.feed.bindTextWithDefaults

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.Constants
import com.cyvira.common.utils.getDomainFromUrl
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedLinkItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommunityFeedLinkPostViewHolder(
    internal val binding: CommunityFeedLinkItemBinding,
    private val screenName: RedirectionConstants.ScreenName
) :
    CommunityFeedPostViewHolder(binding.root) {

    /**
     * Keeps only one highlight running per holder, because highlightReactionOnPost cancels the
     * stored job before it starts a new one.
     */
    internal var highlightJob: Job? = null
    /**
     * Passed into bindTextWithDefaults and flipped by its toggle callback; it lives on the holder,
     * not on the post, so its value carries over to whichever post is next bound here.
     */
    var isExpanded: Boolean = false


    override fun bind(
        post: Post,
        onCommunityFeedEvent: (CommunityFeedEvent) -> Unit
    ) {
        with(binding) {
            // Stores this holder on its root view, so code that has only the view can get back to
            // the holder.
            root.tag = this@CommunityFeedLinkPostViewHolder
            val layout = postLinkPreview
            val content = post.content

            // clipToOutline makes the container's children clip to the outline from the provider
            // below, which is built from the radius_10dp dimension.
            layout.previewContainer.clipToOutline = true
            layout.previewContainer.outlineProvider =
                RoundedOutlineProvider(root.context.resources.getDimension(R.dimen.radius_10dp))

            // Bind header
            postHeader.bindHeader(post, onCommunityFeedEvent, screenName)

            // Bind link text and preview image
            postText.bindTextWithDefaults(
                content?.postTextWithLinkData?.descText,
                isExpanded,
                post
            ) { isExpanded = !isExpanded }
            // Without contentSize the image falls back to the LANDSCAPE ratio; if the params are
            // not ConstraintLayout params, the safe cast skips setting the ratio.
            val props = layout.imgPostMediaImage.layoutParams
            val contentSize = content?.postTextWithLinkData?.contentSize
            (props as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                contentSize?.ratio ?: Constants.ContentSize.LANDSCAPE.ratio

            // The preview card is filled only when both postTextWithLinkData and its linkData are
            // non-null.
            content?.postTextWithLinkData?.apply {
                linkData?.let { linkData ->
                    linkData.linkThumbnail?.let {
                        layout.imgPostMediaImage.loadImageIntoView(
                            url = it,
                            onDrawableLoaded = { drawable -> }
                        )
                    }
                    // A null or empty thumbnail URL hides the image so that no blank box takes up
                    // space in the card.
                    layout.imgPostMediaImage.visibility =
                        if (linkData.linkThumbnail.isNullOrEmpty())
                            View.GONE
                        else
                            View.VISIBLE

                    layout.descriptionText.text = linkData.linkDesc
                    layout.titleText.text = linkData.linkUrl?.let { Uri.parse(it).host ?: it }
                    layout.previewContainer.setOnClickListener { view ->
                        linkData.linkUrl?.let { url ->
                            try {
                                // ACTION_VIEW lets the system pick the app for the URL, and it
                                // throws ActivityNotFoundException when none can handle it.
                                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                // No installed app can open this link, so the tap does nothing.
                            }
                        }
                    }
                }
            }

            // Bind footer
            postFooterView.bindFooter(
                post, screenName,
                onCommunityFeedEvent
            ) { reaction, postId ->
                onCommunityFeedEvent(PostReactionEvent(reaction, postId))
                // A null reaction is still forwarded as an event but does not start the highlight.
                if (reaction != null) highlightReactionOnPost()
            }

            // Bind post clicked
            itemView.setOnClickListener {
                onCommunityFeedEvent(PostItemClick(post))
            }
        }
    }

    // Slides the reaction image up after a short pause, then hides it
    internal fun highlightReactionOnPost() {
        highlightJob?.cancel()
        // Runs on the Main dispatcher because the coroutine animates and hides a view.
        highlightJob = CoroutineScope(Dispatchers.Main).launch {
            // Waits 2000 ms before the slide starts; a cancel during this wait stops the whole
            // sequence.
            delay(2000)
            // Set up the image's translation Y property animator
            val animator =
                ObjectAnimator.ofFloat(
                    binding.reactionImage,
                    View.TRANSLATION_Y,
                    0f,
                    -binding.reactionImage.height.toFloat()
                ).apply {
                    // Set animation duration
                    duration = 300 // milliseconds

                    // Set an interpolator for a smooth animation (ease in)
                    interpolator = AccelerateInterpolator()
                }

            animator.start()
            // start() returns at once, so this 500 ms wait outlasts the 300 ms slide and the image
            // is hidden only after it has moved out.
            delay(500)
            binding.reactionImage.visibility = View.GONE
        }
    }

    override fun recycle() {}

    companion object {
        const val VIEW_TYPE = 0
    }
}
