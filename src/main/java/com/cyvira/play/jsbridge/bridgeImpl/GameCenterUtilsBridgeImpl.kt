/*
 * Lets JavaScript in a WebView start other Android activities or check whether a package is
 * installed, using the held Context. The three launchIntentAfterUnlock overloads ignore their
 * extra arguments and pass only action and data to launchIntent, and launchAppAfterUnlock forwards
 * to launchApp. launchApp tries a deeplink first and falls back to the package's launch intent.
 * Failures are caught and logged, not thrown back to the JavaScript caller.
 */
package com.cyvira.play.jsbridge.bridgeImpl

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.JavascriptInterface

import com.cyvira.common.NostraLogger
import com.cyvira.play.jsbridge.bridge.GameCenterUtilsBridge

class GameCenterUtilsBridgeImpl(var context: Context) : GameCenterUtilsBridge {

    companion object {

        const val JS_INTERFACE_NAME = "GameCenterUtilsBridge"
        val TAG: String = GameCenterUtilsBridgeImpl::class.java.simpleName
    }

    /* Intent methods */
    @JavascriptInterface
    fun launchIntentAfterUnlock(
            intentAction: String = Intent.ACTION_VIEW,
            intentData: String?,
    ) {
        launchIntent(intentAction, intentData)
    }

    @JavascriptInterface
    fun launchIntentAfterUnlock(
        intentAction: String = Intent.ACTION_VIEW,
        intentData: String?,
        gameId: String,
        impressionId: String,
        referrer: String,
        gameType: String,
        ctaType: String,
        switchLabel: Boolean,
    ) {
        launchIntent(intentAction, intentData)
    }

    @JavascriptInterface
    fun launchIntentAfterUnlock(
        intentAction: String,
        intentData: String?,
        gameId: String,
        impressionId: String,
        referrer: String,
    ) {
        launchIntent(intentAction, intentData)
    }

    @JavascriptInterface
    fun launchIntent(intentAction: String = Intent.ACTION_VIEW, intentData: String?) {
        try {
            val intent = Intent(intentAction)
            // NEW_TASK is required when starting an activity from a non-Activity Context;
            // CLEAR_TOP finishes activities above the target if it is already in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // With null data the intent carries only the action, e.g. ACTION_VIEW with no URI.
            if (intentData != null) {
                intent.data = Uri.parse(intentData)
            }
            context.startActivity(intent)

        } catch (e: Exception) {
            NostraLogger.error(
                AndroidUtilsJavascriptBridgeImpl.TAG,
                "Exception in launchIntent for intentAction: $intentAction and $intentData"
            )
        }
    }

    @JavascriptInterface
    override fun isAppInstalled(packageName: String): Boolean {
        try {
            val pm = context.packageManager
            // The result comes from whether this lookup throws NameNotFoundException; the returned
            // info is not used.
            pm.getPackageInfo(packageName, PackageManager.GET_GIDS)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            NostraLogger.error(TAG, "App not found")
            e.printStackTrace()
        } catch (e: Exception) {
            NostraLogger.error(TAG,"Exception in isAppInstalled")
            e.printStackTrace()
        }
        return false
    }

    @JavascriptInterface
    fun launchApp(appPackageName: String?, deeplink: String?) {
        try {
            //First Try Launching with the Deeplink
            val myIntent = Intent.parseUri(deeplink, 0)
            myIntent.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector leaves the target to be resolved from action,
                // data and the BROWSABLE category, not from an explicit class in the deeplink.
                component = null
                selector = null
            }
            context.startActivity(myIntent)
        } catch (executeDeeplinkException: Exception) {
            try {
                //if Deeplink Fails, Launch with the appPackageName by fetching the Intent from PackageManager
                val pm = context.packageManager
                pm?.let {
                    // A null appPackageName throws at !! and is logged by the inner catch; a
                    // package with no launch intent is silently skipped.
                    val appIntent = it.getLaunchIntentForPackage(appPackageName!!)
                    if (appIntent != null)
                        context.startActivity(appIntent)
                }
            } catch (executePackageNameException: Exception) {
                NostraLogger.error(
                    TAG,
                    "Exception in ApplicationUtils#openExternalApp with deeplink:$deeplink" + "appPackageName$appPackageName"
                )
            }
        }
    }

    @JavascriptInterface
    fun launchAppAfterUnlock(appPackageName: String?, deeplink: String?) {
        launchApp(appPackageName, deeplink)
    }
}
