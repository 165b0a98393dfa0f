/*
 * Turns WebViewClient callbacks for one web view into host events named after its owner, and
 * decides per navigation whether the web view may load a URL. handleUrl checks in a fixed order:
 * message schemes, blocked domains, then the allow list. Script results come back through the
 * companion, which needs the config itself to find the host and name.
 */
package com.dralanix.uniwebview

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

/**
 * Page events and navigation rules of one web view: page started/finished/error events, messages
 * from "uniwebview://" links, the allow/block rules and the HTTP-auth dialog.
 */
class WebViewConfig(private val host: WebViewHost) : WebViewClient() {

    private val name: String
        get() = host.owner.name

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // A missing URL is sent as an empty payload.
        host.messenger.sendMessage(name, WebViewEvent.PageStarted, url ?: "")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The status field is always the fixed string "200", whatever the server answered.
        host.messenger.sendMessage(name, WebViewEvent.PageFinished, JsonResult(url ?: "", "200", url ?: "", null).toString())
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Sub-resource failures such as a broken image send nothing; only main-frame errors reach
        // the host.
        if (request?.isForMainFrame != true) return
        // A missing error becomes code -1.
        val result = JsonResultFactory.create(request.url?.toString(), error?.errorCode ?: -1, error?.description?.toString())
        Logger2.instance.log(LogLevel2.CRITICAL, StringComposer.compose("onReceivedError: ", request.url?.toString(), " ${error?.errorCode}: ", error?.description?.toString(), Logger2.instance))
        host.messenger.sendMessage(name, WebViewEvent.PageErrorReceived, result.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        // A null request or URL lets the web view load as usual.
        return handleUrl(uri)
    }

    /**
     * True when the URL must not load in the web view: a message to the host ("uniwebview://" or
     * a blocked scheme), a blocked domain, or a domain outside a non-empty allow list.
     */
    private fun handleUrl(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase()
        val rules = host.webView
        if (scheme == MESSAGE_SCHEME || (scheme != null && rules.blockRules.schemeFilter.schemes.any { it.lowercase() == scheme })) {
            host.messenger.sendMessage(name, WebViewEvent.MessageReceived, uri.toString())
            return true
        }
        // Blocked schemes were handled above, so this catches only a blocked domain.
        if (rules.blockRules.matches(uri)) {
            Logger2.instance.log(LogLevel2.INFO, "Blocked loading $uri")
            return true
        }
        if (rules.allowRules.domains.isNotEmpty() && (scheme == "http" || scheme == "https") && !rules.allowRules.matches(uri)) {
            Logger2.instance.log(LogLevel2.INFO, "Not allowed to load $uri")
            return true
        }
        return false
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, authHost: String?, realm: String?) {
        if (handler == null) return
        // With pop-ups off, the request is refused at once and no dialog is shown.
        if (!host.webView.allowHTTPAuthPopUpWindow) {
            handler.cancel()
            return
        }
        val context = host.activity
        val user = EditText(context).apply { hint = "Username" }
        val password = EditText(context).apply {
            hint = "Password"
            inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(user)
            addView(password)
        }
        // Leaving the dialog without a button, by back or an outside tap, cancels the request too,
        // so the handler is answered either way.
        AlertDialog.Builder(context)
            .setTitle(authHost ?: "")
            .setMessage(realm ?: "")
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                handler.proceed(user.text.toString(), password.text.toString())
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> handler.cancel() }
            .setOnCancelListener { handler.cancel() }
            .show()
    }

    companion object {
        const val MESSAGE_SCHEME = "uniwebview"

        /** A long press shows the default callout. */
        @JvmStatic
        fun handleLongClick(view: View): Boolean = false

        /** Result of evaluateJavaScript, sent as EvalJavaScriptFinished. */
        @JvmStatic
        fun onEvaluateJavaScriptResult(identifier: String, config: WebViewConfig, result: String?) {
            // Results report status "0"; a null script result is sent as an empty string.
            val json = JsonResult(identifier, "0", result ?: "", null)
            config.host.messenger.sendMessage(config.name, WebViewEvent.EvalJavaScriptFinished, json.toString())
        }

        /** Result of addJavaScript, sent as AddJavaScriptFinished. */
        @JvmStatic
        fun onCallResult(identifier: String, config: WebViewConfig, result: String?) {
            val json = JsonResult(identifier, "0", result ?: "", null)
            config.host.messenger.sendMessage(config.name, WebViewEvent.AddJavaScriptFinished, json.toString())
        }
    }
}
