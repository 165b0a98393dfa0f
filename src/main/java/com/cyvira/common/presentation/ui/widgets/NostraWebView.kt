/*
 * Adds a WebView setup helper that turns on JavaScript and DOM storage, disables caching, allows
 * mixed content in compatibility mode and enables dark rendering where supported. It installs an
 * error-handling client that calls the given callback after each page finishes, with no URL
 * filtering.
 */
package com.cyvira.common.presentation.ui.widgets

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
fun WebView.configureNostraWebView(
    onPageFinished: () -> Unit
) {
    isVerticalScrollBarEnabled = false

    settings.apply {
        javaScriptEnabled = true
        // LOAD_NO_CACHE makes every load go to the network.
        cacheMode = WebSettings.LOAD_NO_CACHE
        domStorageEnabled = true
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    val currentSdkVersion = Build.VERSION.SDK_INT
    // Force dark needs API 29; algorithmic darkening needs API 33.
    if (currentSdkVersion >= Build.VERSION_CODES.Q) {
        isForceDarkAllowed = true
    }
    if (currentSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
        settings.isAlgorithmicDarkeningAllowed = true
    }

    // This replaces any client set before, so call this helper before installing a custom client,
    // or that client is lost.
    webViewClient = object : ErrorHandlingWebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            onPageFinished.invoke()
        }
    }
}
