/*
 * Handles WebView load errors by replacing a failed main-frame page with a built-in error page.
 * Errors for sub-resources such as images or scripts are left to the default handling. If loading
 * the error page itself throws, the failure is logged through Sentry's logcat adapter.
 */
package com.cyvira.common.presentation.ui.widgets

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.sentry.android.core.SentryLogcatAdapter

open class ErrorHandlingWebViewClient : WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures swap the page; a missing view or error skips handling.
        if (request?.isForMainFrame == true && view != null && error != null) {
            val errorCode = error.errorCode
            try {
                // The "base64" encoding argument means the errorPage constant must hold
                // base64-encoded HTML.
                view.loadData(
                    WebViewClientConstants.errorPage,
                    "text/html",
                    "base64"
                )
                view.invalidate()
            } catch (e: Exception) {
                // Failed to show error page, silent error
                SentryLogcatAdapter.e("ErrorHandlingWebViewClient", "Unable to load the error page")
            }
        }

    }

    companion object
}
