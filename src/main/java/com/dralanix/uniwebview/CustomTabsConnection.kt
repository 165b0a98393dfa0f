/*
 * Handles the Custom Tabs service binding for a SafeBrowsingSession, storing the client on it. If
 * a launch is pending, it opens the session's URL in a Custom Tab. All shared state lives on the
 * session object: client, session, color, URL and activity.
 */
package com.dralanix.uniwebview

import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

class CustomTabsConnection(private val owner: SafeBrowsingSession) : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        owner.client = client

        if (owner.pendingLaunch) {
            if (client == null) {
                owner.pendingLaunch = true
            } else {
                // An existing session is reused, so a new session and navigation callback are
                // created only when none is stored yet.
                if (owner.session == null) {
                    val newSession = client.newSession(CustomTabsNavigationCallback(owner))
                    owner.session = newSession
                }

                val builder = CustomTabsIntent.Builder(owner.session)
                owner.color?.let {
                    // ORing with 0xFF000000 forces full alpha, so a stored 0x336699 becomes opaque
                    // 0xFF336699.
                    builder.setToolbarColor(it or 0xFF000000.toInt())
                }

                val intent = builder.build()
                intent.launchUrl(owner.activity, Uri.parse(owner.url))
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Clearing the client leaves the session without a live connection until a later bind.
        owner.client = null
    }
}
