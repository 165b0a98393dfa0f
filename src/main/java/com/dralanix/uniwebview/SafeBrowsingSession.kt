/*
 * Registers itself with SafeBrowsingManager under its name, then resolves a Custom Tabs service
 * and binds to it through a CustomTabsConnection that fills in client and session later. If
 * binding fails, it opens the URL at once in a plain Custom Tab with no session. The fields are
 * mutable so the connection and callback can share them.
 */
package com.dralanix.uniwebview

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession

class SafeBrowsingSession(
    val activity: Activity,
    val name: String,
    val url: String,
    messageSender: MessageSender
) {

    val messageSender: MessageSender
    var session: CustomTabsSession? = null
    var client: CustomTabsClient? = null
    var color: Int? = null
    /**
     * The URL is launched on connection only if this is true when the service connects; otherwise
     * only the client is stored.
     */
    var pendingLaunch = false

    init {
        this.messageSender = messageSender
        SafeBrowsingManager.addSession(this, name)
        // If no service resolves, nothing is bound or launched here.
        val packageName = CustomTabsResolver.resolveCustomTabsService(activity)
        packageName?.let {
            val flag = CustomTabsClient.bindCustomTabsService(
                activity,
                packageName.serviceInfo.packageName,
                CustomTabsConnection(this)
            )
            if (!flag) {
                Logger2.instance.log(
                    LogLevel2.CRITICAL,
                    "Custom Tabs didn't bind to a tab service. Something goes wrong. Trying to show the browser without a session."
                )
                val builder = CustomTabsIntent.Builder()
                color?.let { builder.setToolbarColor(it or 0xFF000000.toInt()) }
                val intent = builder.build()
                intent.launchUrl(activity, Uri.parse(url))
            }
        }
    }
}
