/*
 * Runs a browser-based sign-in and reports its outcome to the host. Each AuthHandler adds itself
 * to HandlerNameStore when constructed; HandlerIdMap holds handlers under the id of a running
 * authentication activity. The activity calls start once, handleIntent or handleActivityResult
 * when the callback arrives, and stop when the user returns, and reset clears the session so it
 * can run again. finish sends at most one event per session, so a redirect followed by stop does
 * not also report a cancellation.
 */
package com.dralanix.uniwebview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Auth handlers by the host's name for them.
 */
object HandlerNameStore {
    /**
     * Keyed by name; constructing a second handler with the same name replaces the first.
     */
    val map: MutableMap<String, AuthHandler> = linkedMapOf()
}

/**
 * Auth handlers by the id the authentication activity carries while it runs.
 */
object HandlerIdMap {
    /**
     * Insertion-ordered; setting an id that already exists replaces its handler.
     */
    private val handlers: MutableMap<String, AuthHandler> = linkedMapOf()

    fun setHandler(handlerId: String, handler: AuthHandler) {
        handlers[handlerId] = handler
    }

    /**
     * Null when no handler is stored under the id.
     */
    fun getHandler(handlerId: String): AuthHandler? = handlers[handlerId]

    fun removeHandler(handlerId: String) {
        handlers.remove(handlerId)
    }
}

/**
 * One authentication session: opens [url] in a Custom Tab (or the browser) and waits for the
 * redirect to [callbackScheme]; the redirect URL goes to the host as AuthenticationFinished, a
 * closed tab as AuthenticationErrorReceived. [enabled] is the host's private-session switch; it is
 * only recorded, as Custom Tabs here have no private mode.
 */
class AuthHandler(
    val context: Context,
    val name: String,
    val url: String,
    val callbackScheme: String,
    private val sender: MessageSender,
) : AuthHandlerRegistry {
    var enabled: Boolean = false
    /**
     * reset removes the HandlerIdMap entry under this id and then clears it.
     */
    var handlerId: String? = null
    /**
     * Keeps start from opening the browser twice in one session; stop reports a cancellation only
     * once this is set.
     */
    private var browserOpened = false
    /**
     * Set by the first finish; every later finish returns without sending.
     */
    private var finished = false

    init {
        // Only reset touches the registries, and it clears only HandlerIdMap, so the entry under
        // name stays here.
        HandlerNameStore.map[name] = this
    }

    override fun start(activity: UniWebViewProxyActivity) {
        // A second start in the same session returns without opening anything.
        if (browserOpened) return
        browserOpened = true
        val uri = Uri.parse(url)
        try {
            val intent = CustomTabsIntent.Builder().build()
            intent.launchUrl(activity, uri)
        } catch (e: Exception) {
            // If launching the Custom Tab throws, for example because no app handles it, the URL
            // opens through a plain ACTION_VIEW intent.
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun handleIntent(intent: Intent) {
        val data = intent.data ?: return
        if (data.scheme.equals(callbackScheme, ignoreCase = true)) {
            // The code "0" and the full redirect URL go to the host.
            finish(WebViewEvent.AuthenticationFinished, JsonResult(name, "0", data.toString(), null).toString())
        }
    }

    override fun handleActivityResult(activity: UniWebViewProxyActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results that carry an intent are checked; a null data is ignored.
        data?.let { handleIntent(it) }
    }

    /** The user came back without the redirect: the session was cancelled. */
    override fun stop() {
        // Example: the user closes the tab before the redirect, so start has run and finished is
        // still false, and the host gets the code "-1" with the cancellation message.
        if (browserOpened && !finished) {
            finish(WebViewEvent.AuthenticationErrorReceived, JsonResult(name, "-1", "The authentication was cancelled.", null).toString())
        }
    }

    override fun reset() {
        // Clearing both flags lets start open the browser again and lets finish send again.
        browserOpened = false
        finished = false
        handlerId?.let { HandlerIdMap.removeHandler(it) }
        handlerId = null
    }

    private fun finish(event: WebViewEvent, payload: String) {
        // Whichever of success and cancellation comes first wins.
        if (finished) return
        finished = true
        sender.sendMessage(name, event, payload)
    }

    /** The activity the session's screens start from. */
    val activity: Activity?
        get() = context as? Activity
}
