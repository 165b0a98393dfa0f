/*
 * Builds a fallback HTML page once, on first use of the object, and exposes it in base64 form for
 * loading into a WebView.
 */
package com.cyvira.common.presentation.ui.widgets

import android.util.Base64

/** Content shown by the app's WebViews when a page fails to load. */
object WebViewClientConstants {
    /**
     * Inline styles keep the page self-contained. It is encoded through toByteArray (UTF-8), and
     * NO_PADDING drops the trailing '=' characters.
     */
    private const val ERROR_PAGE_HTML =
        "<html><body style=\"background:#000;color:#fff;font-family:sans-serif;text-align:center;" +
            "padding-top:40%\"><p>Something went wrong.</p><p>Please check your connection and try again.</p>" +
            "</body></html>"

    /** The error page, base64-encoded for WebView.loadData(data, "text/html", "base64"). */
    val errorPage: String = Base64.encodeToString(ERROR_PAGE_HTML.toByteArray(), Base64.NO_PADDING)
}
