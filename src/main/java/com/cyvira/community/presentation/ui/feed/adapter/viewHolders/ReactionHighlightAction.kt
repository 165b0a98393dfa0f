/*
 * Turns a reaction picked on a feed post into an event plus an on-screen effect. Each reaction is
 * forwarded to the supplied listener as a PostReactionEvent. When the reaction is not null, the
 * matching drawable slides into the post's view holder and that holder's highlight starts. The
 * class implements a (Reaction?, postId) -> Unit function type, so it can be passed wherever such
 * a callback is expected. invoke picks one of nine handlers from the integer postType, and each
 * handler casts the shared viewHolder to one concrete holder class, so postType and the holder's
 * real class must agree.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.core.content.ContextCompat

import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.presentation.ui.reactions.Reaction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bundles what one reaction callback needs: reactionListener receives every event, viewHolder is
 * the bound row to animate, and postType chooses which handler and which holder cast to use.
 * Calling an instance like a function runs invoke.
 */
class ReactionHighlightAction(
    val reactionListener: (reactionEvent: PostReactionEvent) -> Unit,
    val viewHolder: CommunityFeedPostViewHolder,
    val postType: Int
) : Function2<Reaction?, @ParameterName(name = "postId") String, Unit> {

    /**
     * Codes 0 through 7 map to fixed holder kinds; any other value, including negatives or 8 and
     * above, falls to the web view handler. Example: postType 5 runs the surface art handler,
     * which casts viewHolder to CommunityFeedSurfaceArtImagePostViewHolder; if the holder is of
     * another class, the cast throws ClassCastException.
     */
    override fun invoke(reaction: Reaction?, postId: String) {
        when (postType) {
            0 -> handle3dObjectPostReaction(reaction, postId)
            1 -> handleImagePostReaction(reaction, postId)
            2 -> handleLinkPostReaction(reaction, postId)
            3 -> handleQuickPlay3dObjectReaction(reaction, postId)
            4 -> handleQuickPlayShareGameReaction(reaction, postId)
            5 -> handleSurfaceArtImagePostReaction(reaction, postId)
            6 -> handleTextPostReaction(reaction, postId)
            7 -> handleVideoPostReaction(reaction, postId)
            else -> handleWebViewHolderReaction(reaction, postId)
        }
    }

    /**
     * Sets the pattern the other handlers repeat: notify the listener, choose a drawable, show and
     * slide the reaction image, then restart the holder's highlight in a coroutine.
     */
    private fun handleImagePostReaction(
        reaction: Reaction?,
        postId: String
    ) {
        // The event goes out before the null check, so a null reaction still reaches the listener
        // with its postId; only the visual part is skipped for null.
        reactionListener.invoke(PostReactionEvent(reaction, postId))
        reaction?.let {
            // This when is used as a value and has no else branch, so it must cover every Reaction
            // case. The same four-way table is repeated in all nine handlers, and every copy has
            // to change together if Reaction gains a case. Each result is passed to getDrawable as
            // a drawable resource id.
            val imageRes = when (it) {
                Reaction.NOSTRA_LIKE -> {
                    2131231191
                }

                Reaction.NOSTRA_OG -> {
                    2131231223
                }

                Reaction.NOSTRA_BUFF -> {
                    2131231123
                }

                Reaction.NOSTRA_OP -> {
                    2131231224
                }
            }

            (viewHolder as CommunityFeedImagePostViewHolder).run {
                binding.reactionImage.apply {
                    // The application object is cast to NostraApplication and used as the Context
                    // that loads the drawable.
                    setImageDrawable(ContextCompat.getDrawable(NostraAppProvider.getApp() as NostraApplication, imageRes))
                    // Made visible before the animation starts so the slide is seen from its first
                    // frame.
                    visibility = View.VISIBLE
                    // Slides the image from one view-height below its resting place up into it.
                    // With a height of 120 px, translationY runs from 120 to 0. If the view has
                    // not been laid out yet, its height is 0 and the image simply appears in
                    // place.
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, this.height.toFloat(), 0F)
                        .apply {
                            duration = 300
                            // Over 300 ms the accelerating curve starts the image slowly and
                            // speeds it up into its final position.
                            interpolator = AccelerateInterpolator()
                            start()
                        }
                }
                // cancel any ongoing jobs
                highlightJob?.cancel()
                // Each call creates a new scope on Dispatchers.Main. The returned Job is stored on
                // the holder so the next reaction on the same holder can cancel it before starting
                // another.
                highlightJob = CoroutineScope(Dispatchers.Main).launch {
                    // The holder's highlight runs inside this coroutine on Dispatchers.Main.
                    highlightReactionOnPost()
                }
            }
        }
    }

    /**
     * Same flow as the image handler, except that this holder keeps its running highlight in
     * pendingJob rather than highlightJob.
     */
    private fun handleVideoPostReaction(
        reaction: Reaction?,
        postId: String
    ) {
        reactionListener.invoke(PostReactionEvent(reaction, postId))
        reaction?.let {
            val imageRes = when (it) {
                Reaction.NOSTRA_LIKE -> {
                    2131231191
                }

                Reaction.NOSTRA_OG -> {
                    2131231223
                }

                Reaction.NOSTRA_BUFF -> {
                    2131231123
                }

                Reaction.NOSTRA_OP -> {
                    2131231224
                }
            }

            (viewHolder as CommunityFeedVideoPostViewHolder).run {
                binding.reactionImage.apply {
                    setImageDrawable(ContextCompat.getDrawable(NostraAppProvider.getApp() as NostraApplication, imageRes))
                    visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, this.height.toFloat(), 0F)
                        .apply {
                            duration = 300
                            interpolator = AccelerateInterpolator()
                            start()
                        }
                }
                // cancel any ongoing jobs
                pendingJob?.cancel()
                // Storing the Job in pendingJob is what lets the cancel above stop a highlight
                // still in progress when the user reacts again quickly.
                pendingJob = CoroutineScope(Dispatchers.Main).launch {
                    highlightReactionOnPost()
                }
            }
        }
    }

    /**
     * Same flow as the image handler, applied to CommunityFeed3dObjectPostViewHolder, which
     * postType 0 selects.
     */
    private fun handle3dObjectPostReaction(
        reaction: Reaction?,
        postId: String
    ) {
        reactionListener.invoke(PostReactionEvent(reaction, postId))
        reaction?.let {
            val imageRes = when (it) {
                Reaction.NOSTRA_LIKE -> {
                    2131231191
                }

                Reaction.NOSTRA_OG -> {
                    2131231223
                }

                Reaction.NOSTRA_BUFF -> {
                    2131231123
                }

                Reaction.NOSTRA_OP -> {
                    2131231224
                }
            }

            (viewHolder as CommunityFeed3dObjectPostViewHolder).run {
                binding.reactionImage.apply {
                    setImageDrawable(ContextCompat.getDrawable(NostraAppProvider.getApp() as NostraApplication, imageRes))
                    visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, this.height.toFloat(), 0F)
                        .apply {
                            duration = 300
                            interpolator = AccelerateInterpolator()
                            start()
                        }
                }
                // cancel any ongoing jobs
                highlightJob?.cancel()
                highlightJob = CoroutineScope(Dispatchers.Main).launch {
                    highlightReactionOnPost()
                }
            }
        }
    }

    /**
     * Same flow as the image handler, applied to CommunityFeedLinkPostViewHolder, which postType 2
     * selects.
     */
    private fun handleLinkPostReaction(
        reaction: Reaction?,
        postId: String
    ) {
        reactionListener.invoke(PostReactionEvent(reaction, postId))
        reaction?.let {
            val imageRes = when (it) {
                Reaction.NOSTRA_LIKE -> {
                    2131231191
                }

                Reaction.NOSTRA_OG -> {
                    2131231223
                }

                Reaction.NOSTRA_BUFF -> {
                    2131231123
                }

                Reaction.NOSTRA_OP -> {
                    2131231224
                }
            }

            (viewHolder as CommunityFeedLinkPostViewHolder).run {
                binding.reactionImage.apply {
                    setImageDrawable(ContextCompat.getDrawable(NostraAppProvider.getApp() as NostraApplication, imageRes))
                    visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, this.height.toFloat(), 0F)
                        .apply {
                            duration = 300
                            interpolator = AccelerateInterpolator()
                            start()
                        }
                }
                // cancel any ongoing jobs
                highlightJob?.cancel()
                highlightJob = CoroutineScope(Dispatchers.Main).launch {
                    highlightReactionOnPost()
                }
            }
        }
    }

    /**
     * Same flow as the image handler, applied to CommunityFeedTextPostViewHolder, which postType 6
     * selects.
     */
    private fun handleTextPostReaction(
        reaction: Reaction?,
        postId: String
    ) {
        reactionListener.invoke(PostReactionEvent(reaction, postId))
        reaction?.let {
            val imageRes = when (it) {
                Reaction.NOSTRA_LIKE -> {
                    2131231191
                }

                Reaction.NOSTRA_OG -> {
                    2131231223
                }

                Reaction.NOSTRA_BUFF -> {
                    2131231123
                }

                Reaction.NOSTRA_OP -> {
                    2131231224
                }
            }

            (viewHolder as CommunityFeedTextPostViewHolder).run {
                binding.reactionImage.apply {
                    setImageDrawable(ContextCompat.getDrawable(NostraAppProvider.getApp() as NostraApplication, imageRes))
                    visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, this.height.toFloat(), 0F)
                        .apply {
                            duration = 300
                            interpolator = AccelerateInterpolator()
                            start()
                        }
                }
                // cancel any ongoing jobs
                highlightJob?.cancel()
                highlightJob = CoroutineScope(Dispatchers.Main).launch {
                    highlightReactionOnPost()
                }
            }
        }
    }

    /**
     * Reached for every postType outside 0 to 7. It differs from the other handlers in two ways:
     * the drawable goes into binding.imageView instead of binding.reactionImage, and the highlight
     * is started with an explicit argument.
     */
    private fun handleWebViewHolderReaction(
        reaction: Reaction?,
        postId: String
    ) {
        reactionListener.invoke(PostReactionEvent(reaction, postId))
        reaction?.let {
            val imageRes = when (it) {
                Reaction.NOSTRA_LIKE -> {
                    2131231191
                }

                Reaction.NOSTRA_OG -> {
                    2131231223
                }

                Reaction.NOSTRA_BUFF -> {
                    2131231123
                }

                Reaction.NOSTRA_OP -> {
                    2131231224
                }
            }

            (viewHolder as CommunityFeedWebViewPostViewHolder).run {
                // This holder exposes its reaction image as imageView, so the same slide animation
                // runs on that view.
                binding.imageView.apply {
                    setImageDrawable(ContextCompat.getDrawable(NostraAppProvider.getApp() as NostraApplication, imageRes))
                    visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, this.height.toFloat(), 0F)
                        .apply {
                            duration = 300
                            interpolator = AccelerateInterpolator()
                            start()
                        }
                }
                // cancel any ongoing jobs
                highlightJob?.cancel()
                highlightJob = CoroutineScope(Dispatchers.Main).launch {
                    // This holder's highlightReactionOnPost takes a parameter, and null is passed
                    // here.
                    highlightReactionOnPost(null)
                }
            }
        }
    }

    /**
     * Same flow as the image handler, applied to CommunityFeedSurfaceArtImagePostViewHolder, which
     * postType 5 selects; only the Context used to load the drawable differs.
     */
    private fun handleSurfaceArtImagePostReaction(
        reaction: Reaction?,
        postId: String
    ) {
        reactionListener.invoke(PostReactionEvent(reaction, postId))
        reaction?.let {
            val imageRes = when (it) {
                Reaction.NOSTRA_LIKE -> {
                    2131231191
                }

                Reaction.NOSTRA_OG -> {
                    2131231223
                }

                Reaction.NOSTRA_BUFF -> {
                    2131231123
                }

                Reaction.NOSTRA_OP -> {
                    2131231224
                }
            }

            (viewHolder as CommunityFeedSurfaceArtImagePostViewHolder).run {
                binding.reactionImage.apply {
                    // Loads the drawable with the context of the holder's root view rather than
                    // the application object, so the resource is resolved against the row's own
                    // context.
                    setImageDrawable(ContextCompat.getDrawable(binding.root.context, imageRes))
                    visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, this.height.toFloat(), 0F)
                        .apply {
                            duration = 300
                            interpolator = AccelerateInterpolator()
                            start()
                        }
                }
                // cancel any ongoing jobs
                highlightJob?.cancel()
                highlightJob = CoroutineScope(Dispatchers.Main).launch {
                    highlightReactionOnPost()
                }
            }
        }
    }

    /**
     * Same flow as the image handler, applied to CommunityFeedQuickPlay3dObjectPostViewHolder,
     * which postType 3 selects.
     */
    private fun handleQuickPlay3dObjectReaction(
        reaction: Reaction?,
        postId: String
    ) {
        reactionListener.invoke(PostReactionEvent(reaction, postId))
        reaction?.let {
            val imageRes = when (it) {
                Reaction.NOSTRA_LIKE -> {
                    2131231191
                }

                Reaction.NOSTRA_OG -> {
                    2131231223
                }

                Reaction.NOSTRA_BUFF -> {
                    2131231123
                }

                Reaction.NOSTRA_OP -> {
                    2131231224
                }
            }

            (viewHolder as CommunityFeedQuickPlay3dObjectPostViewHolder).run {
                binding.reactionImage.apply {
                    setImageDrawable(ContextCompat.getDrawable(NostraAppProvider.getApp() as NostraApplication, imageRes))
                    visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, this.height.toFloat(), 0F)
                        .apply {
                            duration = 300
                            interpolator = AccelerateInterpolator()
                            start()
                        }
                }
                // cancel any ongoing jobs
                highlightJob?.cancel()
                // As in the other handlers, the previous highlightJob was cancelled just above, so
                // at most one highlight launched from here runs per holder at a time.
                highlightJob = CoroutineScope(Dispatchers.Main).launch {
                    highlightReactionOnPost()
                }
            }
        }
    }

    /**
     * Same flow as the image handler, applied to CommunityFeedQuickPlayShareGamePostViewHolder,
     * which postType 4 selects.
     */
    private fun handleQuickPlayShareGameReaction(
        reaction: Reaction?,
        postId: String
    ) {
        reactionListener.invoke(PostReactionEvent(reaction, postId))
        reaction?.let {
            val imageRes = when (it) {
                Reaction.NOSTRA_LIKE -> {
                    2131231191
                }

                Reaction.NOSTRA_OG -> {
                    2131231223
                }

                Reaction.NOSTRA_BUFF -> {
                    2131231123
                }

                Reaction.NOSTRA_OP -> {
                    2131231224
                }
            }

            (viewHolder as CommunityFeedQuickPlayShareGamePostViewHolder).run {
                binding.reactionImage.apply {
                    setImageDrawable(ContextCompat.getDrawable(NostraAppProvider.getApp() as NostraApplication, imageRes))
                    visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, this.height.toFloat(), 0F)
                        .apply {
                            duration = 300
                            interpolator = AccelerateInterpolator()
                            start()
                        }
                }
                // cancel any ongoing jobs
                highlightJob?.cancel()
                // Replacing highlightJob after the cancel keeps the holder's reference pointing at
                // the newest highlight, which the next reaction will cancel in turn.
                highlightJob = CoroutineScope(Dispatchers.Main).launch {
                    highlightReactionOnPost()
                }
            }
        }
    }
}
