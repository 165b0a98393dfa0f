/*
 * Exposes share to WebView JavaScript, forwarding the page's JSON string unchanged to
 * Listener.onShare.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import android.webkit.JavascriptInterface

class CommunityFeedPost3dDialogWebViewJsInterface(val listener: Listener) {
    interface Listener {
        fun onShare(jsonData: String)
    }

    @JavascriptInterface
    fun share(jsonData: String) {
        listener.onShare(jsonData)
    }
}
