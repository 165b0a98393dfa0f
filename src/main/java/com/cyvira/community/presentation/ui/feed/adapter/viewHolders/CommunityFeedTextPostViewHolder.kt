/*
 * Binds a plain text post: the header, an expandable description from textData, the footer
 * reactions, and an item tap that opens the post. Reactions leave through the callback as
 * PostReactionEvent. A non-null reaction also starts a main-thread coroutine, stored in
 * highlightJob, that waits two seconds, slides the reaction image up over 300 ms and hides it. The
 * next reaction cancels and replaces that coroutine. The expand state in highlighted lives on the
 * holder and survives rebinding.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.presentation.ui.feed.bindTextWithDefaults

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedTextItemBinding
import com.cyvira.community.presentation.ui.feed.bindFooter
import com.cyvira.community.presentation.ui.feed.bindHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.view.View
import android.animation.ObjectAnimator
import android.view.animation.AccelerateInterpolator

class CommunityFeedTextPostViewHolder(internal val binding: CommunityFeedTextItemBinding, private val screenName: ScreenName) :
    CommunityFeedPostViewHolder(binding.root) {
    /**
     * Running highlight coroutine, cancelled and replaced on each non-null reaction; null until
     * the first one.
     */
    internal var highlightJob: Job? = null
    /**
     * Toggled by the description's callback and read on every bind of this holder, whichever post
     * it shows.
     */
    internal var highlighted: Boolean = false

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {

        // Lets code that holds only the root view find this holder.
        binding.root.tag = this

        binding.postHeader.bindHeader(
            post = post,
            onCommunityFeedEvent,
            ScreenName.HOME
        )

        binding.postText.bindTextWithDefaults(
            post.content?.textData?.descText,
            highlighted, post,
            ) {
                highlighted = !highlighted
            }


        // The trailing lambda is bindFooter's reaction callback. Every reaction is forwarded, and
        // a null reaction starts no highlight.
        binding.postFooterView.bindFooter(
            post,
            screenName,
            onCommunityFeedEvent
        ) { reaction, postId ->
            onCommunityFeedEvent.invoke(PostReactionEvent(reaction, postId))
            if (reaction != null) {
                // Cancelling the earlier job keeps two animations from running on the same
                // reaction image.
                this.highlightJob?.cancel()
                this.highlightJob = CoroutineScope(Dispatchers.Main).launch {
                    highlightReactionOnPost()
                }
            }
        }
        itemView.setOnClickListener {
            onCommunityFeedEvent.invoke(PostItemClick(post))
        }
    }

    // Shows the reaction image briefly, then slides it up and hides it
    internal suspend fun highlightReactionOnPost() {
        // The image stays for 2000 ms and is hidden 500 ms after the 300 ms slide starts, at 2500
        // ms in total. Cancelling during either delay skips the rest.
        delay(2000)

        // Moves the image up by its own measured height; it does not move if the height is 0.
        val moveUp = ObjectAnimator.ofFloat(
            binding.reactionImage,
            View.TRANSLATION_Y,
            0f,
            -binding.reactionImage.height.toFloat()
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

    companion object {
        const val VIEW_TYPE = 0
        val viewType: Int = 0
    }
}
