/*
 * Extends the error-handling client and fires a callback once the page finishes loading at exactly
 * the expected URL.
 */
package com.cyvira.common.presentation.ui.widgets

import android.webkit.WebView
import app.dispatch.ResultSupplier

class LoadUrlWebViewClient(
    private val expectedUrl: String,
    private val onPageLoaded: ResultSupplier
) : ErrorHandlingWebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Exact string match: a redirect, an added trailing slash or an extra query string means
        // the callback never fires.
        if (url == expectedUrl) {
            onPageLoaded.invoke()
        }
    }
}
