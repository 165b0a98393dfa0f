package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.cyvira.common.presentation.ui.widgets.NostraWebViewManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.Constants
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedWebViewItemBinding
import com.cyvira.community.presentation.ui.feed.bindFooter
import com.cyvira.community.presentation.ui.feed.bindHeader
import com.cyvira.community.presentation.ui.feed.bindTextWithDefaults
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CommunityFeedWebViewPostViewHolder(
    val binding: CommunityFeedWebViewItemBinding,
    private val screenName: RedirectionConstants.ScreenName
) : CommunityFeedPostViewHolder(binding.root) {
    private var isExpanded: Boolean = false
    internal var highlightJob: Job? = null
    private var loadedUrl: String? = null

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        // Stores this holder on the root view so code holding only the view can reach it.
        binding.root.tag = this

        //  Setup webview container
        binding.webviewCard.apply {
            clipToOutline = true
            // Rounds and clips the card corners using the vertical padding dimension as radius.
            outlineProvider = RoundedOutlineProvider(
                radius = binding.root.resources.getDimension(R.dimen.post_layout_vertical_padding)
            )
        }

        // Bind post Metadata
        binding.postHeader.bindHeader(
            post = post,
            onCommunityFeedEvent = onCommunityFeedEvent,
            screenName = screenName
        )

        //bind post text
        binding.postText.bindTextWithDefaults(post.content?.webViewData?.text, isExpanded, posts = post) { isExpanded = !isExpanded }

        //  Load the html with post using cached webView
        post.content?.webViewData?.let {
            // Without a URL nothing is loaded and loadedUrl keeps its previous value.
            val url = it.url ?: return@let
            loadedUrl = url

            // The ratio only applies under ConstraintLayout params; other params keep their size
            // and a missing content size falls back to landscape.
            binding.flWebviewContainer.layoutParams.apply {
                if (this is ConstraintLayout.LayoutParams) {
                    dimensionRatio =
                        it.contentSize?.ratio ?: Constants.ContentSize.LANDSCAPE.ratio
                }
            }

            // Reuse NostraWebViewManager (if webview is available with the url) or fetch a generic webview
            val webView = NostraWebViewManager.getCachedWebView(itemView.context, url)

            // Add webView
            binding.flWebviewContainer.apply {
                (webView.parent as? ViewGroup)?.removeView(webView)
                // A view can have only one parent, so the cached WebView is detached from any
                // previous container first.
                addView(webView)
                webView.isVisible = true
            }

            // Weak reference, so the cache does not keep a WebView alive once no view holds it.
            NostraWebViewManager.urlCache[url] = WeakReference(webView)

            //  Load the url
            binding.progressLoader.show()
            // The loader is hidden only through this callback.
            NostraWebViewManager.loadUrl(webView, url) {
                //  Hide the loader once the webpage has loaded
                binding.progressLoader.hide()
            }
        }

        // Bind Reactions
        binding.postFooterView.bindFooter(post, screenName, onCommunityFeedEvent) {
            highlightReactionOnPost(onCommunityFeedEvent)
        }

        // Setup onPostClick
        itemView.setOnClickListener { onCommunityFeedEvent.invoke(CommunityFeedEvent.OnPostSelected(post)) }
    }

    /**
     * Releases the WebView for the last loaded URL and clears it so a second recycle does nothing.
     */
    override fun recycle() {
        loadedUrl?.let { url ->
            NostraWebViewManager.releaseWebView(url)
            loadedUrl = null
        }
    }

    /**
     * Cancels any earlier run so repeated reactions restart the timing instead of stacking
     * animations.
     */
    internal fun highlightReactionOnPost(onCommunityFeedEvent: ((CommunityFeedEvent) -> Unit)?) {
        highlightJob?.cancel()
        // Runs on Main because it changes views; the job is not tied to any lifecycle.
        highlightJob = CoroutineScope(Dispatchers.Main).launch {
            // Waits 2 seconds, slides up over 300 ms, then hides at about 2.5 seconds.
            delay(2000L)

            // Slide the view upward by its full height
            ObjectAnimator.ofFloat(
                binding.reactionImage,
                View.TRANSLATION_Y,
                0f,
                -binding.reactionImage.height.toFloat()
            ).apply {
                duration = 300
                interpolator = AccelerateInterpolator()
                start()
            }
            delay(500L)
            binding.reactionImage.isVisible = false
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
