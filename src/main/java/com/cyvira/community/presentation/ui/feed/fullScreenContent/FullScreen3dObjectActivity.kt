/*
 * Shows a single 3D object post full screen: a WebView loads the post's popup URL, and the post's
 * header and footer are drawn over it. onCreate deserializes the post from the "SCREEN_DATA"
 * intent extra, sets up the WebView and its JavaScript bridge, binds the post's actions, and then
 * picks the URL to load from the post type. The enter transition is held until the WebView has its
 * transition name. The lifecycle callbacks switch between a free orientation while the screen is
 * resumed and portrait when it is paused or destroyed.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import androidx.lifecycle.ViewModelProvider
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.presentation.ui.widgets.configureNostraWebView
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import com.cyvira.community.data.model.post.PostType
import com.cyvira.community.databinding.ActivityFullScreen3dObjectBinding
import com.cyvira.community.presentation.ui.comment.fragment.CommentsBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.fullScreenContent.models.FullScreen3dObjectActivityScreenData
import com.cyvira.community.presentation.ui.feed.fullScreenContent.utils.bindPost
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModel
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.jsbridge.bridge.NostraAppWebInterface
import com.cyvira.play.jsbridge.bridgeImpl.NostraAppWebInterfaceImpl
import app.ui.callbacks.UiCallbackDispatcher
import app.deferred.TaggedInvokable

/**
 * Shows a 3D object post in a full-screen WebView, together with the post's header and footer.
 */
class FullScreen3dObjectActivity : NostraBaseActivity() {
    /**
     * Inflated in onCreate, so onDestroy relies on onCreate having reached the inflate step.
     */
    internal lateinit var mBinding: ActivityFullScreen3dObjectBinding
    private val TAG = FullScreen3dObjectActivity::class.java.simpleName

    /**
     * Stays null if the extra is missing or empty, or if deserialization throws.
     */
    private var screenData: FullScreen3dObjectActivityScreenData? = null

    internal val communityTabViewModel: CommunityTabViewModel by viewModels(
        factoryProducer = { FullScreenViewModelFactoryProvider(3).invoke() as ViewModelProvider.Factory },
    )

    internal val reactionsViewModel: ReactionsViewModel by viewModels(
        factoryProducer = { FullScreenViewModelFactoryProvider(4).invoke() as ViewModelProvider.Factory },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Holds the shared-element enter transition until the WebView has its transition name and
        // its URL request; supportStartPostponedEnterTransition at the end of onCreate resumes it.
        supportPostponeEnterTransition()

        // Retrieve and assign the screenData from the intent
        val getScreenData = intent.getStringExtra("SCREEN_DATA")

        // A null or empty extra skips parsing. A parse exception is only printed, which leaves
        // screenData null for the check below.
        if (!getScreenData.isNullOrEmpty()) {
            try {
                screenData =
                    ObjectSerializer.deserialize<FullScreen3dObjectActivityScreenData>(
                        getScreenData
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (screenData == null) {
            NostraLogger.error(TAG, "Could not extract data from intent")

            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT)
                .show()
            onBackPressedDispatcher.onBackPressed()
        }

        // Inflate and set up the activity layout using View Binding
        mBinding = ActivityFullScreen3dObjectBinding.inflate(layoutInflater, null, false)
        mBinding.fullScreenWebView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black))
        setContentView(mBinding.root)


        // Gives the WebView the transition name carried in screenData, so the postponed
        // shared-element transition can pair it with the launching view.
        mBinding.fullScreenWebView.transitionName = screenData?.sharedViewTransitionName

        mBinding.fullScreenWebView.configureNostraWebView(FullScreen3dObjectAction(this, 0))

        // Add JavaScript interface to the WebView
        mBinding.fullScreenWebView.addJavascriptInterface(webInterface,
            NostraAppWebInterfaceImpl.INTERFACE_NAME)

        // The header and footer are bound and made visible only when a post was parsed.
        screenData?.post?.let { post ->
            mBinding.postData.bindPost(
                post = post,
                isExpanded = false,
                showPostDescriptionBottomSheet = { TaggedInvokable(6, post, this).invoke() },
                changeTextExpansionState = { },
                showCommentsFragment = { p -> p.postId?.let { showCommentsFragment(it) } },
                onPostUserAction = { action, p -> FullScreen3dObjectActionHandler(this).invoke(p, action) },
                onSendPost = { p -> UiCallbackDispatcher(11, post, this).invoke(p) },
                onReaction = AddReaction3dObject(this),
                onBackPressed = FullScreen3dObjectAction(this, 1)
            )
            mBinding.postData.statusBarPadding.isVisible = true
            mBinding.postData.bodyLayout.isVisible = true
        }

        // Registered after the post is bound, so from here on a back press finishes the activity
        // directly.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        // Pick the URL that matches the post type
        val urlToLoad = when {
            // For example, a POST_3D_OBJECT post loads content.object3dData.popupUrl. Any other
            // type, or a null screenData, yields null and goes to the warning branch.
            screenData?.post?.postType == PostType.POST_3D_OBJECT -> screenData?.post?.content?.object3dData?.popupUrl
            screenData?.post?.postType == PostType.QUICKPLAY_POST_3D_OBJECT -> screenData?.post?.content?.quickplayObject3dData?.popupUrl
            else -> null
        }
        if(!urlToLoad.isNullOrEmpty()) {
            mBinding.fullScreenWebView.loadUrl(urlToLoad)
        } else {
            NostraLogger.warning(TAG, "Invalid URL to load into Webview. URL: $urlToLoad")
            Toast.makeText(
                this,
                com.cyvira.network.R.string.invalid_url_message,
                Toast.LENGTH_SHORT
            ).show()
        }

        supportStartPostponedEnterTransition()
        // Lets the 3D view rotate freely while the activity is visible; onPause and onDestroy
        // restore portrait.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onDestroy() {
        // The bridge is removed before the WebView is destroyed, and both happen before
        // super.onDestroy.
        mBinding.fullScreenWebView.removeJavascriptInterface(
            NostraAppWebInterfaceImpl.INTERFACE_NAME
        )
        mBinding.fullScreenWebView.destroy()
        super.onDestroy()
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Undoes the portrait lock that onPause set, so the screen rotates freely again after
     * resuming.
     */
    override fun onResume() {
        super.onResume()
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Opens the comments bottom sheet for the given post, using the fragment's own tag.
     */
    private fun showCommentsFragment(postId: String) {
        val bottomSheetFragment = CommentsBottomSheetFragment.newInstance(postId)
        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
    }

    private val webInterface = NostraAppWebInterfaceImpl(object : NostraAppWebInterface.Listener {
        override fun onLaunchGame(gameId: String) {
            Handler(Looper.getMainLooper()).post {
            }
        }

        override fun provideGameConfig() {

        }

        override fun finishGame() {

        }
    })

}
