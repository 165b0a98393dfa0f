/*
 * Each instance serves one handler found by the id extra. Once its work is done, through a
 * redirect or through the user's return, it resets the handler and finishes. An instance started
 * without a known handler only relays its intent's redirect to the stored session with a matching
 * callback scheme and closes at once.
 */
package com.dralanix.uniwebview

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * A see-through activity that runs one auth handler's screens and hands back the results: started
 * with the handler's id, it opens the browser, receives the redirect (onNewIntent) and closes.
 */
open class UniWebViewProxyActivity : Activity() {
    private var handler: AuthHandler? = null
    private var resumedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra(HANDLER_ID_KEY)
        // A missing extra and an id not found in HandlerIdMap both leave handler null.
        handler = id?.let { HandlerIdMap.getHandler(it) }
        val current = handler
        if (current == null) {
            // A redirect that reached a fresh instance: pass it to the session waiting for its
            // scheme, if any.
            val scheme = intent.data?.scheme
            // Matches case-insensitively and takes only the first stored session with that
            // callback scheme; with no data scheme nothing matches.
            HandlerNameStore.map.values
                .firstOrNull { scheme != null && it.callbackScheme.equals(scheme, ignoreCase = true) }
                ?.let {
                    it.handleIntent(intent)
                    // Reset right after the redirect is handled, here and in onNewIntent alike.
                    it.reset()
                }
            finish()
            return
        }
        current.start(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handler?.handleIntent(intent)
        handler?.reset()
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handler?.let { it.handleActivityResult(this, requestCode, resultCode, data) }
    }

    override fun onResume() {
        super.onResume()
        // Back in front without a redirect after the browser was shown: the user closed it.
        if (resumedOnce) {
            // handleIntent is not called on this path; the handler is stopped, then reset.
            handler?.stop()
            handler?.reset()
            finish()
        }
        // Set after the check, so the first resume, which follows onCreate, never finishes the
        // activity.
        resumedOnce = true
    }

    companion object {
        /**
         * The extra key under which a caller must pass the handler's id.
         */
        const val HANDLER_ID_KEY = "com.uniwebview.UniWebViewProxyActivity.handlerId"
    }
}

/**
 * The activity of an authentication session (declared with the callback scheme's intent filter).
 */
class UniWebViewAuthenticationActivity : UniWebViewProxyActivity()
