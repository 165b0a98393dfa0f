/*
 * Game-center bridge that JavaScript reaches as GameCenterBridge. Both unlock variants funnel into
 * launchIntent, which starts a browsable intent from the held context. Back-button toggling is
 * passed to the fragment callback, and macro replacement returns the URL unchanged.
 */
package com.cyvira.play.jsbridge.bridgeImpl

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

import com.cyvira.common.NostraLogger
import com.cyvira.play.jsbridge.bridge.GameCenterBridge
import com.cyvira.play.jsbridge.callback.PlayTabFragmentCallBack

class GameCenterBridgeImpl(
    var context: Context,
    val playTabFragmentCallBack: PlayTabFragmentCallBack
) : GameCenterBridge {
    private val TAG = GameCenterBridgeImpl::class.java.simpleName

    @JavascriptInterface
    override fun launchIntentAfterUnlock(intentAction: String?, intentData: String?, gameId: String, impressionId: String, referrer: String) {
        launchIntent(intentAction, intentData)
    }

    @JavascriptInterface
    override fun launchIntentAfterUnlock(intentAction: String?, intentData: String) {
        launchIntent(intentAction, intentData)
    }

    @JavascriptInterface
    override fun enablePWABackButton(isEnabled: Boolean) {
        playTabFragmentCallBack.enablePWABackButton(isEnabled)
    }

    @JavascriptInterface
    override fun launchIntent(intentAction: String?, intentData: String?) {
        // With neither an action nor data there is nothing to start, so the call returns silently.
        if (intentAction == null && intentData == null)
            return
        try {
            // The let block ends in startActivity, which returns Unit, so the elvis branch runs
            // only when intentAction is null. For example, a null action with data set gives an
            // ACTION_VIEW intent on that URI.
            intentAction?.let {
                val intent = Intent(it)
                // NEW_TASK lets the start succeed from a context that is not an Activity.
                // CLEAR_TOP clears activities above an existing instance of the target in that
                // task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                if (intentData != null) {
                    intent.data = Uri.parse(intentData)
                }
                context.startActivity(intent)
            }?: kotlin.run {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                if (intentData != null) {
                    intent.data = Uri.parse(intentData)
                }
                context.startActivity(intent)
            }

        } catch (e: Exception) {
            // Failures such as no activity matching the intent are logged and never rethrown to
            // the page.
            NostraLogger.error(AndroidUtilsJavascriptBridgeImpl.TAG, "Exception in launchIntent for intentAction: $intentAction and $intentData")
        }
    }

    @JavascriptInterface
    override fun replacesMacrosInUrl(url: String?): String? {
        return url
    }

    companion object {
        const val JS_INTERFACE_NAME = "GameCenterBridge"
    }

}
