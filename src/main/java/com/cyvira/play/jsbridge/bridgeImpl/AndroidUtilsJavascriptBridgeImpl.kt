/*
 * Exposes to page JavaScript, under the name AndroidUtils, device facts and two actions. The facts
 * are computed fresh on each call from the context's resources, package manager and system
 * services, and fall back to 0 or false where a lookup can fail. handleGameClick wraps the chosen
 * url in a GameConfig inside a redirection model for the game play screen, and launchIntent starts
 * whatever activity the page names.
 */
package com.cyvira.play.jsbridge.bridgeImpl

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.webkit.JavascriptInterface
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.play.GameConfig
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.jsbridge.bridge.AndroidUtilsJavascriptBridge

/**
 * "AndroidUtils" bridge of the Play tab page: device facts for the page, opening games and
 * handing links to other apps.
 */
class AndroidUtilsJavascriptBridgeImpl(var context: Context) : AndroidUtilsJavascriptBridge {

    companion object {
        const val JS_INTERFACE_NAME = "AndroidUtils"
        val TAG: String = AndroidUtilsJavascriptBridgeImpl::class.java.simpleName
    }

    /**
     * Opens the game in the game play screen; the sponsor url, when given, is what gets loaded.
     */
    @JavascriptInterface
    override fun handleGameClick(sponsorUrl: String?, gameUrl: String?) {
        // A non-empty sponsorUrl always wins. With sponsorUrl "" the gameUrl is used, and with
        // both empty nothing opens.
        val url = if (!sponsorUrl.isNullOrEmpty()) sponsorUrl else gameUrl
        if (url.isNullOrEmpty()) {
            NostraLogger.error(TAG, "handleGameClick without a url")
            return
        }
        // The GameConfig is encoded to a string and carried as the model's data, the same
        // two-level shape GamePlayActivity decodes from redirectionDataKey.
        NostraRedirectionManager.openGamePlay(
            context,
            NostraRedirectionDataModel(
                RedirectionConstants.ScreenName.GAME_PLAY,
                ObjectSerializer.json.encodeToString(GameConfig.serializer(), GameConfig(null, url))
            )
        )
    }

    @JavascriptInterface
    override fun launchIntent(intentAction: String?, intentData: String?) {
        // With only intentData given, the action falls back to ACTION_VIEW.
        if (intentAction == null && intentData == null) return
        try {
            val intent = Intent(intentAction ?: Intent.ACTION_VIEW)
            // NEW_TASK is needed because context may not be an Activity, and CLEAR_TOP clears
            // activities above an existing instance of the target.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Only activities that accept links from a browser can be opened by the page
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            if (intentData != null) {
                intent.data = Uri.parse(intentData)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, including no matching activity, is only logged, and the page gets no
            // result.
            NostraLogger.error(TAG, "Exception in launchIntent for intentAction: $intentAction and $intentData")
        }
    }

    @JavascriptInterface
    override fun getApplicationPackageName(): String = context.packageName

    @JavascriptInterface
    override fun getBuildVersionCode(): Int = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // From API 28, longVersionCode is read and cut to its low 32 bits, which hold versionCode;
        // older releases read versionCode directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    } catch (e: Exception) {
        0
    }

    @JavascriptInterface
    override fun getStatusBarHeight(): Int = systemDimen("status_bar_height")

    @JavascriptInterface
    override fun getScreenDensity(): Int = context.resources.displayMetrics.densityDpi

    override val navigationBarHeight: Int
        /**
         * Annotating the getters exposes these as methods, so the page calls
         * getNavigationBarHeight(), getScreenHeight(), isKeyguardLocked() and so on.
         */
        @JavascriptInterface get() = systemDimen("navigation_bar_height")

    override val screenHeight: Int
        @JavascriptInterface get() = context.resources.displayMetrics.heightPixels

    override val screenWidth: Int
        @JavascriptInterface get() = context.resources.displayMetrics.widthPixels

    override val isKeyguardLocked: Boolean
        @JavascriptInterface get() =
            (context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardLocked ?: false

    override val isNetworkConnected: Boolean
        @JavascriptInterface get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            // No active network, or no capabilities for it, reads as disconnected. Only the
            // INTERNET capability is checked, not whether the connection works.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

    private fun systemDimen(name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 for an unknown name, which gives 0 here. Otherwise the size
        // comes in pixels, so 24dp at density 2.75 gives 66.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
