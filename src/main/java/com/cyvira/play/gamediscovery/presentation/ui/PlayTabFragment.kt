/*
 * Shows the play tab as a WebView that loads a URL fetched through PlayTabViewModel and exposes
 * four JavaScript bridge objects to the page. onCreateView builds the WebView, registers the
 * bridges and starts collecting the view model's state. onViewCreated then triggers the fetch and
 * hooks up back handling. The page can claim the back button through enablePWABackButton, which
 * flips the flag the back callback reads. A helper-supplied WebViewClient reports page load so the
 * progress bar can be hidden.
 */
package com.cyvira.play.gamediscovery.presentation.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.NostraTabFragment
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.Result
import com.cyvira.play.configureWebView
import com.cyvira.play.databinding.LayoutPlayTabFragmentBinding
import com.cyvira.play.gamediscovery.CommonGamePlayWebViewClientHelper
import com.cyvira.play.gamediscovery.presentation.viewmodel.PlayTabViewModel
import com.cyvira.play.jsbridge.bridgeImpl.AndroidUtilsJavascriptBridgeImpl
import com.cyvira.play.jsbridge.bridgeImpl.GameCenterBridgeImpl
import com.cyvira.play.jsbridge.bridgeImpl.GameCenterUtilsBridgeImpl
import com.cyvira.play.jsbridge.bridgeImpl.NostraBridgeImpl
import com.cyvira.play.jsbridge.callback.PlayTabFragmentCallBack
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PlayTabFragment : NostraTabFragment(), PlayTabFragmentCallBack {

    private val tag = this::class.java.simpleName
    private lateinit var mPlayGameTabBinding: LayoutPlayTabFragmentBinding

    private var backPressedDispatcher: OnBackPressedDispatcher? = null
    /**
     * Starts false, so back presses go to the system until enablePWABackButton(true) is called.
     */
    private var pwaBackButtonEnabled: Boolean = false

    val mViewModel: PlayTabViewModel by viewModels {
        PlayTabViewModelFactory()
    }

    // Lets the web page handle the back press when it has asked for it
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (pwaBackButtonEnabled) {
                // The page is expected to define a global backbuttonPressed function; if it is
                // missing, the error is caught and logged to the page console instead of failing.
                mPlayGameTabBinding.gamePlayWebView.evaluateJavascript(
                    "try{backbuttonPressed();}catch(e){console.log(e);}", null
                )
            } else {
                // Disabling this callback before re-dispatching makes the dispatcher skip it and
                // fall through to the next enabled handler, such as the activity's default. Left
                // enabled, the call would come straight back here and recurse. It is re-enabled so
                // later presses reach the page again.
                isEnabled = false
                backPressedDispatcher?.onBackPressed()
                isEnabled = true
            }
        }
    }

    companion object {}
    override fun enablePWABackButton(enable: Boolean) {
        pwaBackButtonEnabled = enable
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mPlayGameTabBinding = LayoutPlayTabFragmentBinding.inflate(inflater, container, false)
        mPlayGameTabBinding.gamePlayWebView.configureWebView()

        val androidUtilsBridge = AndroidUtilsJavascriptBridgeImpl(requireContext())
        mPlayGameTabBinding.gamePlayWebView.addJavascriptInterface(androidUtilsBridge, "AndroidUtils")

        val nostraBridge = NostraBridgeImpl(requireContext())
        mPlayGameTabBinding.gamePlayWebView.addJavascriptInterface(nostraBridge, "NostraBridge")

        // Passing the fragment gives this bridge the PlayTabFragmentCallBack, the route by which
        // enablePWABackButton is reached.
        val gameCenterBridge = GameCenterBridgeImpl(requireContext(),this)
        mPlayGameTabBinding.gamePlayWebView.addJavascriptInterface(gameCenterBridge, "GameCenterBridge")

        val gameCenterUtilsBridge = GameCenterUtilsBridgeImpl(requireContext())
        mPlayGameTabBinding.gamePlayWebView.addJavascriptInterface(gameCenterUtilsBridge, "GameCenterUtilsBridge")

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs only while the view lifecycle is alive; collectLatest cancels handling of an
            // older result when a newer one arrives.
            mViewModel.state.collectLatest { result ->

                when (result) {
                    is Result.Error -> {
                        Toast.makeText(requireContext(), "Something went wrong!", Toast.LENGTH_SHORT).show()
                    }

                    Result.Loading -> {
                    }

                    is Result.Success -> {
                        val data = result.data.data
                        // A null or empty playTabUrl goes to the error toast, so the load below
                        // only happens with a non-empty URL from the response.
                        if (!TextUtils.isEmpty(data?.playTabUrl)) {
                            val gamePlayUrl =
                                data?.playTabUrl ?: LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "content_creator_guidelines") ?: ""
                            NostraLogger.debug(tag, "Loading Game URL [Play Tab]: $gamePlayUrl")
                            mPlayGameTabBinding.gamePlayWebView.loadUrl(gamePlayUrl)
                        } else {
                            Toast.makeText(requireContext(), "Something went wrong!", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }


        val commonGamePlayWebViewClientHelper = CommonGamePlayWebViewClientHelper()
        val gamePlayWebViewClient =
            commonGamePlayWebViewClientHelper.getWebViewClient(requireContext(), mWebClientHelperListener)
        // Installing the helper's client routes page-finished events to mWebClientHelperListener.
        mPlayGameTabBinding.gamePlayWebView.webViewClient = gamePlayWebViewClient
        return mPlayGameTabBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the WebView when the view goes away; the binding field still points at it until
        // the next onCreateView replaces it.
        mPlayGameTabBinding.gamePlayWebView.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetches again every time the view is recreated; the outcome arrives through the state
        // collected in onCreateView.
        mViewModel.fetchGamePlayData()
        // Retrieve & keep a reference
        backPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Bound to viewLifecycleOwner, so the callback is removed automatically when the view is
        // destroyed.
        backPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }

    private val mWebClientHelperListener = object : CommonGamePlayWebViewClientHelper.Listener {
        override fun onPageLoaded() {
            // The progress bar stays visible until the WebViewClient reports the page has loaded.
            mPlayGameTabBinding.progressBar.visibility = View.GONE
        }
    }
}
