/*
 * Binds a feed post that carries quick-play 3D object data. It fills the header, the expandable
 * description, the creator and remix details from the first metadata entry, and the click area's
 * aspect ratio. It loads the object's page into a web view that has a JavaScript bridge, and wires
 * footer reactions to a delayed highlight animation. The bridge is built once per holder and reads
 * boundPost, which bind sets, so a launch request from the page uses the current post. Each bind
 * registers the bridge on the web view, and recycle removes it.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.selrofen.nostra_login.ui.UiActionHandler
import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.presentation.ui.widgets.configureNostraWebView
import com.cyvira.common.presentation.ui.widgets.setOnTapListener
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.Constants
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedQuickplay3dObjectItemBinding
import com.cyvira.community.presentation.ui.feed.bindFooter
import com.cyvira.community.presentation.ui.feed.bindHeader
import com.cyvira.community.presentation.ui.feed.bindTextWithDefaults
import com.cyvira.play.jsbridge.bridge.NostraAppWebInterface
import com.cyvira.play.jsbridge.bridgeImpl.NostraAppWebInterfaceImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommunityFeedQuickPlay3dObjectPostViewHolder(
    private val activityContext: FragmentActivity,
    val binding: CommunityFeedQuickplay3dObjectItemBinding,
    private val screenName: RedirectionConstants.ScreenName
) : CommunityFeedPostViewHolder(binding.root) {

    val TAG = "CommunityFeedQuickPlay3dObjectPostViewHolder"
    /**
     * Stored on the holder and flipped by the description's toggle; bind never resets it, so the
     * value carries over to the next post this holder binds.
     */
    var isExpanded = false
    /**
     * Holds the job from the latest non-null footer reaction; each new reaction replaces it.
     */
    internal var highlightJob: Job? = null

    /**
     * Stays null until the first bind, and until then a launch request from the page does nothing.
     */
    private var boundPost: Post? = null

    private val mNostraAppWebInterface = NostraAppWebInterfaceImpl(object : NostraAppWebInterface.Listener {
        // The page asks to launch the game: the bound post's Unity data opens it.
        override fun onLaunchGame(gameId: String) {
            // Web view JavaScript interface calls arrive off the main thread, so the click handler
            // is posted to the main looper before it touches views; gameId is not used.
            Handler(Looper.getMainLooper()).post {
                boundPost?.let { QuickPlayClickHandler(it, this@CommunityFeedQuickPlay3dObjectPostViewHolder, 0).invoke(binding.root) }
            }
        }

        override fun provideGameConfig() {}

        override fun finishGame() {}
    })

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        with(binding) {

            root.tag = this@CommunityFeedQuickPlay3dObjectPostViewHolder // Setting this ViewHolder as tag of the root view
            // Clips the web view to a rounded outline whose radius comes from a dimension
            // resource.
            webview.clipToOutline = true
            webview.outlineProvider = RoundedOutlineProvider(root.resources.getDimension(R.dimen.quick_play_object3d_item_round_corner_curve_radius))

            // Set before the new page loads, so a launch request from that page sees this post
            // rather than the previous one.
            boundPost = post
            postHeader.bindHeader(post = post, onCommunityFeedEvent = onCommunityFeedEvent, screenName = screenName)

            postText.bindTextWithDefaults(
                text = post.content?.quickplayObject3dData?.descText,
                isExpanded = isExpanded,
                post = post,
                onToggle = { isExpanded = !isExpanded }
            )

            // Only the first metadata entry is used; if the list is null or empty, the title,
            // creator, remix and click-area bindings keep whatever the previous bind set.
            post.content?.quickplayObject3dData?.object3dMetaData?.getOrNull(0)?.let { metaData ->

                titleText.text = metaData.label ?: ""

                imgObject3dCreator.loadImageIntoView(
                    url = metaData.creatorImageUrl,
                    placeholder = R.drawable.nostraplay_app_icon,
                    error = R.drawable.nostraplay_app_icon,
                    isCircular = true
                )

                creatorText.text = metaData.creatorUserName ?: ""

                btnRemix.setTrackedClickListener(screenName, RedirectionConstants.ScreenElement.REMIX) {
                    QuickPlayClickHandler(post, this@CommunityFeedQuickPlay3dObjectPostViewHolder, 1).invoke(it)
                }

                characterDetailsContainer.setTrackedClickListener(screenName, RedirectionConstants.ScreenElement.THREE_D_POST) {
                    onCommunityFeedEvent(PostItemClick(post))
                }

                clickArea.setOnClickListener { view -> UiActionHandler(this@CommunityFeedQuickPlay3dObjectPostViewHolder, onCommunityFeedEvent, post, 5).invoke(view) }
            }

            (clickArea.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                val imageSize = post.content?.quickplayObject3dData?.contentSize
                // Falls back to the landscape ratio when the post has no content size.
                val imageRatio = imageSize?.ratio ?: Constants.ContentSize.LANDSCAPE.ratio
                layoutParams.dimensionRatio = imageRatio
            }

            // The callback hides the loading view that is shown just before loadUrl, so the
            // spinner covers the page until that callback runs.
            webview.configureNostraWebView { binding.loadingView.hide() }
            // Added on every bind and removed in recycle, so a rebind after recycle registers the
            // bridge again.
            webview.addJavascriptInterface(mNostraAppWebInterface, NostraAppWebInterfaceImpl.INTERFACE_NAME)
            loadingView.show()
            // A missing URL loads the empty string.
            webview.loadUrl(post.content?.quickplayObject3dData?.url ?: "")

            // A tap on the web view opens the post like any other item click.
            webview.setOnTapListener(
                onClick = { onCommunityFeedEvent(PostItemClick(post)) }
            )

            // A null reaction only forwards the event; any other reaction also starts the
            // highlight animation.
            postFooterView.bindFooter(
                post = post, screenName = screenName, onCommunityFeedEvent = onCommunityFeedEvent,
                onReaction = { reaction, postId ->
                    onCommunityFeedEvent(PostReactionEvent(reaction, postId))
                    if (reaction != null) highlightJob = highlightReactionOnPost()
                }
            )

            itemView.setOnClickListener {
                onCommunityFeedEvent(PostItemClick(post))
            }
        }
    }

    /**
     * Runs on the activity's lifecycle scope, so it is cancelled with the activity, not when the
     * holder is recycled. Timeline: wait 2000 ms, slide reactionImage up by its own height over
     * 300 ms (a 48 px image moves from 0 to -48), then hide it 500 ms after the start, which is
     * 200 ms after the slide ends, about 2500 ms in total.
     */
    internal fun highlightReactionOnPost(): Job = activityContext.lifecycleScope.launch {
        // delay added in reaction animation
        delay(2000)
        ObjectAnimator.ofFloat(binding.reactionImage, View.TRANSLATION_Y, 0f, -binding.reactionImage.height.toFloat())
            .apply {
                duration = 300
                interpolator = AccelerateInterpolator()
                start()
            }
        delay(500)
        binding.reactionImage.visibility = View.GONE
    }

    override fun recycle() {
        // Pairs with the addJavascriptInterface call in bind.
        binding.webview.removeJavascriptInterface(NostraAppWebInterfaceImpl.INTERFACE_NAME)
    }

    companion object {
        const val VIEW_TYPE = 0
        const val INITIAL_STATE = 0
    }
}
