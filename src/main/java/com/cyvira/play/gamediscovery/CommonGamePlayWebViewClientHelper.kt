package com.cyvira.play.gamediscovery

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyvira.common.NostraLogger
import com.cyvira.play.gameplay.presentation.CommonWebGameOperationsImpl
import com.cyvira.play.gameplay.presentation.ICommonWebGameOperations

/**
 * Builds the web view client used by the Play tab and game pages: http(s) pages load in place
 * unless the link asks for a new window, other schemes (intent:, market:, deep links) are handed
 * to the system, and the listener hears when a page has finished loading.
 */
class CommonGamePlayWebViewClientHelper(
    private val webGameOperations: ICommonWebGameOperations = CommonWebGameOperationsImpl()
) {

    interface Listener {
        fun onPageLoaded()
    }

    fun getWebViewClient(context: Context, listener: Listener?): WebViewClient =
        object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                NostraLogger.debug(TAG, "Page started: $url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                listener?.onPageLoaded()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString() ?: return false
                return handleUrl(context, url)
            }
        }

    /**
     * Returns true when the url was handed to another app instead of loading in the web view.
     */
    private fun handleUrl(context: Context, url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            // Links marked to open a new window go to the browser; the rest load in place.
            if (webGameOperations.shouldOpenNewWindow(url) && !webGameOperations.shouldOverrideNewWindowLoad(url)) {
                return startExternal(context, Intent(Intent.ACTION_VIEW, uri))
            }
            return false
        }
        return try {
            val intent = if (scheme == "intent") {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, uri)
            }
            startExternal(context, intent)
        } catch (e: Exception) {
            NostraLogger.error(TAG, "Unable to open url: $url")
            true
        }
    }

    private fun startExternal(context: Context, intent: Intent): Boolean {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            NostraLogger.error(TAG, "No app to open: ${intent.data}")
        }
        return true
    }

    companion object {
        private const val TAG = "CommonGamePlayWebViewClientHelper"
    }
}
