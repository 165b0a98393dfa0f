/*
 * Wraps the platform CookieManager that the web views share. Setting flushes right after the call;
 * both removals flush and report through the JvmStatic callbacks, which turn a null result into
 * false.
 */
package com.dralanix.uniwebview

import android.webkit.CookieManager
import android.webkit.ValueCallback

/**
 * The web views' shared cookie store.
 */
object Cookie {
    fun setCookie(url: String, cookie: String) {
        val manager = CookieManager.getInstance()
        @Suppress("UNCHECKED_CAST")
        manager.setCookie(url, cookie, DispatchingValueCallback(manager, 2) as ValueCallback<Boolean>)
        // Asks the manager to write its store to persistent storage.
        manager.flush()
    }

    /** The value of cookie [key] for [url], or all cookies ("a=1; b=2") when [key] is empty. */
    fun getCookie(url: String, key: String): String {
        // A URL with no cookies gives "".
        val cookies = CookieManager.getInstance().getCookie(url) ?: return ""
        if (key.isEmpty()) return cookies
        // Example: for "a=1; b=2", key "b" gives "2" and key "c" gives ""; a bare "flag" entry
        // matches key "flag" and gives "", because it has no "=".
        return cookies.split(";")
            .map { it.trim() }
            .firstOrNull { it.substringBefore("=") == key }
            ?.substringAfter("=", "") ?: ""
    }

    /** Removes every cookie; [callback] gets whether any was removed. */
    fun clearCookies(callback: ValueCallback<Boolean>?) {
        val manager = CookieManager.getInstance()
        manager.removeAllCookies(CookieValueCallback(manager, callback, 1))
    }

    /** Removes the session cookies; [callback] gets whether any was removed. */
    fun removeSessionCookies(callback: ValueCallback<Boolean>?) {
        val manager = CookieManager.getInstance()
        manager.removeSessionCookies(CookieValueCallback(manager, callback, 0))
    }

    @JvmStatic
    fun onSessionCookiesRemoved(manager: CookieManager, callback: ValueCallback<Boolean>?, removed: Boolean?) {
        // The store is flushed before reporting; a null result is reported as false.
        manager.flush()
        callback?.onReceiveValue(removed == true)
    }

    @JvmStatic
    fun onAllCookiesRemoved(manager: CookieManager, callback: ValueCallback<Boolean>?, removed: Boolean?) {
        // Same as onSessionCookiesRemoved: flush first, then null is reported as false.
        manager.flush()
        callback?.onReceiveValue(removed == true)
    }

    @JvmStatic
    fun onNativeCookiesReceived(manager: CookieManager, accepted: Boolean?) {
        // Only logs; nothing is reported back to the host.
        Logger2.instance.log(LogLevel2.DEBUG, "Cookies accepted: $accepted, third-party setting of $manager")
    }
}
