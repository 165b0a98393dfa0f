/*
 * Writes a fixed set of flags into a WebView's settings in place. Calling it again only overwrites
 * the same values. Like other WebView calls, it belongs on the view's thread.
 */
package com.cyvira.play

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Settings shared by the Play tab and the game web views: JavaScript and web storage on, media may
 * start without a tap, and the page is laid out at its own viewport width.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.configureWebView() {
    settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        databaseEnabled = true
        mediaPlaybackRequiresUserGesture = false
        loadWithOverviewMode = true
        useWideViewPort = true
        allowFileAccess = false
        javaScriptCanOpenWindowsAutomatically = true
        setSupportMultipleWindows(false)
        // Compatibility mode lets an HTTPS page load some HTTP content, such as images, instead of
        // blocking all of it.
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        cacheMode = WebSettings.LOAD_DEFAULT
    }
    isVerticalScrollBarEnabled = false
    isHorizontalScrollBarEnabled = false
}
