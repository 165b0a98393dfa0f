/*
 * Shows a feed post whose 3D object is a web page in a WebView. bind fills the header, the
 * expandable text and the footer, sizes the frame to the post's aspect ratio, registers a
 * JavaScript bridge and loads the object's URL. The bridge added in bind is removed by name in
 * recycle, so the two calls stay paired. A reaction from the footer is forwarded as an event and,
 * when it is non-null, plays a short overlay animation in the activity's lifecycleScope;
 * highlightJob tracks the one running instance.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.selrofen.nostra_login.ui.UiActionHandler
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.PostReactionEvent

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cyvira.common.presentation.ui.widgets.configureNostraWebView
import com.cyvira.common.presentation.ui.widgets.setOnTapListener
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.Constants
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.presentation.ui.feed.bindFooter
import com.cyvira.community.presentation.ui.feed.bindHeader
import com.cyvira.community.presentation.ui.feed.bindTextWithDefaults
import com.cyvira.community.databinding.CommunityFeed3dObjectItemBinding
import com.cyvira.play.jsbridge.bridge.NostraAppWebInterface
import com.cyvira.play.jsbridge.bridgeImpl.NostraAppWebInterfaceImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommunityFeed3dObjectPostViewHolder(
    private val activityContext: FragmentActivity,
    val binding: CommunityFeed3dObjectItemBinding,
    internal val screenName: RedirectionConstants.ScreenName
) : CommunityFeedPostViewHolder(rootView = binding.root) {

    private val logTag = "CommunityFeed3dObjectPostViewHolder"

    private val webInterface = NostraAppWebInterfaceImpl(listener = object : NostraAppWebInterface.Listener {
        override fun finishGame() {
        }

        // JavaScript bridge callbacks arrive on a WebView background thread, so the log is posted
        // to the main looper.
        override fun onLaunchGame(gameName: String) {
            Handler(Looper.getMainLooper()).post {
                Log.d(logTag, "Launch game: $gameName")
            }
        }

        override fun provideGameConfig() {
        }
    })
    /**
     * Kept on the holder rather than per post, and flipped by the text's onToggle in bind.
     */
    var isExpanded: Boolean = false

    override fun bind(
        post: Post,
        onCommunityFeedEvent: (CommunityFeedEvent) -> Unit
    ) {
        binding.root.tag = this

        // clipToOutline makes the rounded outline actually crop the web content, not just describe
        // its shape.
        binding.webView.apply {
            clipToOutline = true
            outlineProvider =
                RoundedOutlineProvider(activityContext.resources.getDimension(2131165445))
        }

        binding.postHeader.bindHeader(post, onCommunityFeedEvent, screenName = screenName)

        binding.postText.bindTextWithDefaults(
            text = post.content?.object3dData?.descText,
            isExpanded = isExpanded,
            post = post,
            onToggle = { isExpanded = !isExpanded }
        )

        (binding.rootFrame.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
            post.content?.object3dData?.contentSize?.ratio
                ?: Constants.ContentSize.LANDSCAPE.ratio

        binding.webView.configureNostraWebView(onPageFinished = {
            Log.d(logTag, "Page finished loading")
        })
        // Added on every bind under the same interface name; recycle removes it by that name.
        binding.webView.addJavascriptInterface(webInterface, NostraAppWebInterfaceImpl.INTERFACE_NAME)

        binding.loadingProgress.hide()

        binding.webView.loadUrl(post.content?.object3dData?.url ?: "")

        binding.webView.setOnTapListener { view -> UiActionHandler(this, onCommunityFeedEvent, post, 4).invoke(view) }

        binding.postFooterView.bindFooter(
            post = post,
            screenName = screenName,
            onCommunityFeedEvent = onCommunityFeedEvent
        ) { reaction, postId ->
            onCommunityFeedEvent(PostReactionEvent(reaction, postId))
            // Only a non-null reaction plays the highlight, so clearing a reaction still sends the
            // event but shows nothing.
            if (reaction != null) highlightReactionOnPost()
        }

        itemView.setOnClickListener {
            onCommunityFeedEvent(PostItemClick(post))
        }
    }

    override fun recycle() {
        binding.webView.removeJavascriptInterface(NostraAppWebInterfaceImpl.INTERFACE_NAME)
    }

    internal var highlightJob: Job? = null

    // Shows the reaction image, then slides it up and hides it
    internal fun highlightReactionOnPost() {
        // Cancelling the previous run first means a new reaction restarts the 2-second wait,
        // instead of an older job hiding the image early.
        highlightJob?.cancel()
        // Reset because an earlier run may have left the image shifted up by its own height.
        binding.reactionImage.translationY = 0f
        binding.reactionImage.visibility = View.VISIBLE
        // The image stays visible for 2000 ms, then slides up by its own height over 300 ms, and
        // is hidden at 2500 ms. For a 120 px image, translationY goes from 0 to -120.
        // lifecycleScope ends the job when the activity is destroyed.
        highlightJob = activityContext.lifecycleScope.launch {
            delay(2_000)
            ObjectAnimator.ofFloat(
                binding.reactionImage, View.TRANSLATION_Y, 0f,
                -binding.reactionImage.height.toFloat()
            ).apply {
                duration = 300L
                interpolator = AccelerateInterpolator()
            }.start()
            // The animator runs on its own; this 500 ms wait outlasts its 300 ms duration, so GONE
            // is set after the slide ends.
            delay(500)
            binding.reactionImage.visibility = View.GONE
        }
    }


    companion object {
        const val VIEW_TYPE = 0
    }
}
