/*
 * Keeps safe browsing sessions in insertion order under the host's names, where adding under a
 * used name replaces the old entry, and launches them as Custom Tabs.
 */
package com.dralanix.uniwebview

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Safe browsing sessions (Custom Tabs) by the host's name for them.
 */
object SafeBrowsingManager {
    private val sessions: MutableMap<String, SafeBrowsingSession> = linkedMapOf()

    fun addSession(session: SafeBrowsingSession, name: String) {
        sessions[name] = session
    }

    fun deleteSession(name: String) {
        sessions.remove(name)
    }

    fun getSession(name: String): SafeBrowsingSession? = sessions[name]

    /** Opens the session's page: at once when the tab service is bound, else once it binds. */
    fun show(name: String) {
        // Unknown names are ignored without a log line.
        val session = sessions[name] ?: return
        val client = session.client
        if (client == null) {
            // Launched by the service connection once it binds.
            session.pendingLaunch = true
            return
        }
        if (session.session == null) {
            // Created once per session and then reused, so later shows keep the same navigation
            // callback.
            session.session = client.newSession(CustomTabsNavigationCallback(session))
        }
        val builder = CustomTabsIntent.Builder(session.session)
        // Forces full alpha: a color of 0x336699 becomes 0xFF336699, so the toolbar is never
        // see-through.
        session.color?.let { builder.setToolbarColor(it or 0xFF000000.toInt()) }
        builder.build().launchUrl(session.activity, Uri.parse(session.url))
    }
}
