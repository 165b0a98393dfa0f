/*
 * Shows a feed post whose content is a web page: a header, a description that toggles expansion, a
 * web view sized to the content's aspect ratio, and a reaction footer. bind loads the page only
 * when its URL differs from loadedUrl. recycle blanks the web view and clears that field, so a
 * rebind after recycling loads the page again. Picking a non-null reaction in the footer reports
 * it, then starts a delayed animation that lifts the reaction image and hides it, cancelling any
 * highlight still pending. Tapping the row reports a post click.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.cyvira.common.presentation.ui.widgets.NostraWebViewManager
import com.cyvira.common.presentation.ui.widgets.configureNostraWebView
import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.Constants
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedWebViewItemBinding
import com.cyvira.community.presentation.ui.feed.bindFooter
import com.cyvira.community.presentation.ui.feed.bindHeader
import com.cyvira.community.presentation.ui.feed.bindTextWithDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CommunityFeedWebViewPostViewHolder(
    val binding: CommunityFeedWebViewItemBinding,
    private val screenName: RedirectionConstants.ScreenName
) : CommunityFeedPostViewHolder(binding.root) {
    /**
     * Flipped by the description toggle and passed to later binds; recycle leaves it unchanged.
     */
    var isExpanded: Boolean = false
    /**
     * Kept so a new highlight can cancel the one still running.
     */
    internal var highlightJob: Job? = null
    /**
     * URL now in the web view; null before the first load and after recycle.
     */
    private var loadedUrl: String? = null

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        // Lets code that holds only the row view reach this holder.
        binding.root.tag = this

        // Rounds and clips the web view card corners using the vertical padding dimension as
        // radius.
        binding.contentLayout.apply {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(
                radius = binding.root.resources.getDimension(R.dimen.post_layout_vertical_padding)
            )
        }

        binding.headerBinding.bindHeader(
            post = post,
            onCommunityFeedEvent = onCommunityFeedEvent,
            screenName = screenName
        )

        binding.textBinding.bindTextWithDefaults(post.content?.webViewData?.descText, isExpanded, post) {
            isExpanded = !isExpanded
        }

        post.content?.webViewData?.let { data ->
            val url = data.webViewUrl ?: return@let

            // The ratio only applies under ConstraintLayout params; a missing content size falls
            // back to landscape.
            (binding.container.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.dimensionRatio = data.contentSize?.ratio ?: Constants.ContentSize.LANDSCAPE.ratio
            }

            // A rebind with the same URL keeps the page already loaded.
            if (loadedUrl != url) {
                loadedUrl = url
                binding.progressBar.show()
                binding.webView.isVisible = true
                // The loader is hidden once the page has finished loading.
                binding.webView.configureNostraWebView { binding.progressBar.hide() }
                binding.webView.loadUrl(url)
                NostraWebViewManager.urlHistory.add(url)
            }
        }

        binding.footerBinding.bindFooter(post, screenName, onCommunityFeedEvent) { reaction, postId ->
            onCommunityFeedEvent.invoke(PostReactionEvent(reaction, postId))
            // A null reaction is still reported but starts no highlight.
            if (reaction != null) highlightReactionOnPost(onCommunityFeedEvent)
        }

        itemView.setOnClickListener { onCommunityFeedEvent.invoke(PostItemClick(post)) }
    }

    /**
     * Stops the page of the last loaded URL and clears it so a second recycle does nothing.
     */
    override fun recycle() {
        loadedUrl?.let {
            binding.webView.stopLoading()
            // Blanking the page hides the old one when the holder is reused; with loadedUrl null,
            // the next bind always loads.
            binding.webView.loadUrl("about:blank")
            loadedUrl = null
        }
    }

    internal fun highlightReactionOnPost(onCommunityFeedEvent: ((CommunityFeedEvent) -> Unit)?) {
        highlightJob?.cancel()
        // The scope is not tied to the view's lifecycle, so the stored job is the only handle for
        // cancelling it.
        highlightJob = CoroutineScope(Dispatchers.Main).launch {
            // Timeline: wait 2000 ms, slide up over 300 ms, then hide the image 500 ms after the
            // slide starts, which is 200 ms after it ends.
            delay(2000L)
            // imageView is the reaction image of community_feed_web_view_item.
            val reactionImage = binding.imageView
            ObjectAnimator.ofFloat(
                reactionImage,
                View.TRANSLATION_Y,
                0f,
                -reactionImage.height.toFloat()
            ).apply {
                duration = 300
                interpolator = AccelerateInterpolator()
                start()
            }
            delay(500L)
            reactionImage.isVisible = false
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
