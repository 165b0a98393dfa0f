/*
 * Logs every Custom Tabs navigation event. When the tab is hidden, it removes the owning session
 * from SafeBrowsingManager and sends SafeBrowsingFinished with an empty payload. All other event
 * types are only logged.
 */
package com.dralanix.uniwebview

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback

class CustomTabsNavigationCallback(val owner: SafeBrowsingSession) : CustomTabsCallback() {
    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        Logger2.instance.log(LogLevel2.INFO, "onNavigationEvent: $navigationEvent")
        when (navigationEvent) {
            CustomTabsCallback.TAB_HIDDEN -> {
                val name = owner.name
                SafeBrowsingManager.deleteSession(name)
                owner.messageSender.sendMessage(owner.name, WebViewEvent.SafeBrowsingFinished, "")
            }
        }
    }
}
