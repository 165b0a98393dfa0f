/*
 * Every per-view call looks up the web view by name in WebViewHost.hosts on the UI thread, so
 * calls for unknown or destroyed names are logged and dropped rather than thrown. Fire-and-forget
 * calls are posted with runOnUi, while getters and the animation calls block the caller through
 * runSync and fall back to a default on timeout. The auto-play and window flags, the log level and
 * setting or reading cookies run on the calling thread. init must come before other calls for a
 * name, and calling it again replaces the old web view.
 */
package com.dralanix.uniwebview

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.unity3d.player.UnityPlayer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The plug-in's entry point: static methods the Unity host calls by name, the web view's name
 * first. Work runs on the UI thread of [UnityPlayer.currentActivity]; results come back through
 * [MessageSender] events, and the few getters return directly.
 */
object UniWebViewInterface {

    /**
     * Created on first use and bound to the main looper, whichever thread asks first.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val activity: Activity?
        get() = UnityPlayer.currentActivity

    private fun runOnUi(block: () -> Unit) {
        // Runs inline when already on the main thread, so calls made from there take effect before
        // the caller continues.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    /** Runs [block] on the UI thread and waits (at most 5 s) for its value. */
    private fun <T> runSync(default: T, block: () -> T): T {
        // Inline on the main thread is required: posting and then waiting there would block the
        // very thread that must run the block.
        if (Looper.myLooper() == Looper.getMainLooper()) return block()
        // Returned unchanged if the wait times out.
        var value = default
        val latch = CountDownLatch(1)
        mainHandler.post {
            try {
                value = block()
            } finally {
                // In finally, so a failing block still releases the waiting caller instead of
                // holding it for the full 5 seconds.
                latch.countDown()
            }
        }
        // The await result is ignored; after 5 seconds the caller simply gets the default, while
        // the posted block may still run later.
        latch.await(5, TimeUnit.SECONDS)
        return value
    }

    /** Runs [action] on the web view called [name], if it exists. */
    private fun onHost(name: String, action: (WebViewHost) -> Any?) {
        runOnUi {
            val host = WebViewHost.hosts[name]
            if (host == null) {
                Logger2.instance.log(LogLevel2.CRITICAL, "No web view named $name")
            } else {
                action(host)
            }
        }
    }

    // ---- Life cycle and frame

    @JvmStatic
    fun init(name: String, x: Int, y: Int, width: Int, height: Int) {
        runOnUi {
            // Returns before touching the map, so any earlier web view of that name is kept.
            val current = activity ?: run {
                Logger2.instance.log(LogLevel2.CRITICAL, "No activity to show $name on")
                return@runOnUi
            }
            // An earlier web view with the same name is destroyed before the new one takes its
            // place in the map.
            WebViewHost.hosts[name]?.destroy()
            val host = WebViewHost(current, name)
            WebViewHost.hosts[name] = host
            host.setFrame(x, y, width, height)
        }
    }

    /**
     * Releases the web view's downloader before the host itself is destroyed.
     */
    @JvmStatic
    fun destroy(name: String) = onHost(name) { it.webView.downloader.release(); it.destroy() }

    @JvmStatic
    fun load(name: String, url: String) = onHost(name) { it.load(url) }

    @JvmStatic
    fun loadHTMLString(name: String, html: String, baseUrl: String) = onHost(name) {
        // An empty base URL is passed as null.
        it.webView.loadDataWithBaseURL(baseUrl.ifEmpty { null }, html, "text/html", "UTF-8", null)
    }

    @JvmStatic
    fun reload(name: String) = onHost(name) { it.webView.reload() }

    @JvmStatic
    fun stop(name: String) = onHost(name) { it.webView.stopLoading() }

    /**
     * Checked first, so going back at the start of history does nothing; goForward works the same
     * way at the end.
     */
    @JvmStatic
    fun goBack(name: String) = onHost(name) { if (it.webView.canGoBack()) it.webView.goBack() }

    @JvmStatic
    fun goForward(name: String) = onHost(name) { if (it.webView.canGoForward()) it.webView.goForward() }

    /**
     * Empty when there is no such web view, it has no URL yet, or the wait times out.
     */
    @JvmStatic
    fun getUrl(name: String): String = runSync("") { WebViewHost.hosts[name]?.webView?.url ?: "" }

    @JvmStatic
    fun updateFrame(name: String, x: Int, y: Int, width: Int, height: Int) =
        onHost(name, ForwardCallAction(x, y, width, height, 1f, 1f, ""))

    /**
     * False when there is no web view of that name or the UI thread does not answer within 5
     * seconds; hide and animateTo behave the same.
     */
    @JvmStatic
    fun show(name: String, fade: Boolean, edge: Int, duration: Float, identifier: String): Boolean =
        runSync(false) { WebViewHost.hosts[name]?.show(fade, edge, duration, identifier) ?: false }

    @JvmStatic
    fun hide(name: String, fade: Boolean, edge: Int, duration: Float, identifier: String): Boolean =
        runSync(false) { WebViewHost.hosts[name]?.hide(fade, edge, duration, identifier) ?: false }

    @JvmStatic
    fun animateTo(name: String, x: Int, y: Int, width: Int, height: Int, duration: Float, delay: Float, identifier: String): Boolean =
        runSync(false) { WebViewHost.hosts[name]?.animateTo(x, y, width, height, duration, delay, identifier) ?: false }

    @JvmStatic
    fun bringToFront(name: String) = onHost(name, BringToFrontAction)

    @JvmStatic
    fun setContentInsets(name: String, left: Float, top: Float, right: Float, bottom: Float) =
        onHost(name, SetInsetsAction(left, top, right, bottom))

    // ---- Appearance and interaction

    @JvmStatic
    fun setBackgroundColor(name: String, r: Float, g: Float, b: Float, a: Float) =
        onHost(name, BackgroundColorAction(r, g, b, a))

    @JvmStatic
    fun setCacheMode(name: String, mode: Int) = onHost(name, CacheModeAction(mode))

    @JvmStatic
    fun setDefaultFontSize(name: String, size: Int) = onHost(name, DefaultFontSizeAction(size))

    @JvmStatic
    fun setZoomEnabled(name: String, enabled: Boolean) = onHost(name) {
        // The on-screen zoom buttons stay hidden even when pinch zoom is on.
        it.webView.settings.setSupportZoom(enabled)
        it.webView.settings.builtInZoomControls = enabled
        it.webView.settings.displayZoomControls = false
    }

    @JvmStatic
    fun setDragInteractionEnabled(name: String, enabled: Boolean) = onHost(name, DragInteractionAction(enabled))

    @JvmStatic
    fun setCalloutEnabled(name: String, enabled: Boolean) = onHost(name, CalloutEnabledAction(enabled))

    @JvmStatic
    fun setBouncesEnabled(name: String, enabled: Boolean) = onHost(name, OverScrollModeAction(enabled))

    @JvmStatic
    fun setAllowFileAccessFromFileURLs(name: String, flag: Boolean) = onHost(name, SetAllowFileAccessFromFileUrls(flag))

    @JvmStatic
    fun setAllowHTTPAuthPopUpWindow(name: String, flag: Boolean) = onHost(name, SetAllowHttpAuthPopUpWindow(flag))

    @JvmStatic
    fun setUserAgent(name: String, userAgent: String) = onHost(name) { it.webView.settings.userAgentString = userAgent }

    @JvmStatic
    fun getUserAgent(name: String): String = runSync("") { WebViewHost.hosts[name]?.webView?.settings?.userAgentString ?: "" }

    @JvmStatic
    fun setHeaderField(name: String, key: String, value: String) = onHost(name, PairInvokeAction(key, value))

    @JvmStatic
    fun setWebViewInspectable(name: String, enabled: Boolean) = onHost(name, SetInspectorDebugFlag(enabled))

    // ---- Allowed and blocked domains and schemes

    @JvmStatic
    fun addPermissionTrustDomain(name: String, domain: String) = onHost(name, AddDomainAction(domain))

    /**
     * Removal is an exact string match while matching ignores case, so removing "Example.com"
     * leaves "example.com" in place.
     */
    @JvmStatic
    fun removePermissionTrustDomain(name: String, domain: String) = onHost(name) { it.webView.allowRules.domains.remove(domain) }

    @JvmStatic
    fun addBlockedDomain(name: String, domain: String) = onHost(name, AddBlockedDomainAction(domain))

    /**
     * Removes by exact string, like the trust domains above.
     */
    @JvmStatic
    fun removeBlockedDomain(name: String, domain: String) = onHost(name) { it.webView.blockRules.domains.remove(domain) }

    @JvmStatic
    fun addUrlScheme(name: String, scheme: String) = onHost(name, AddSchemeAction(scheme))

    /**
     * Removes from the block rules' scheme set, again by exact string.
     */
    @JvmStatic
    fun removeUrlScheme(name: String, scheme: String) = onHost(name) { it.webView.blockRules.schemeFilter.schemes.remove(scheme) }

    // ---- JavaScript

    @JvmStatic
    fun evaluateJavaScript(name: String, js: String, identifier: String) = onHost(name) {
        // The cast holds because UniWebView installs a WebViewConfig as its client;
        // evaluateJavaScript and addJavaScript differ only in the callback's last argument.
        it.webView.evaluateJavascript(js, WebViewConfigValueCallback(identifier, it.webView.webViewClient as WebViewConfig, 0))
    }

    @JvmStatic
    fun addJavaScript(name: String, js: String, identifier: String) = onHost(name) {
        it.webView.evaluateJavascript(js, WebViewConfigValueCallback(identifier, it.webView.webViewClient as WebViewConfig, 1))
    }

    @JvmStatic
    fun setJavaScriptEnabled(name: String, enabled: Boolean) = onHost(name) { it.webView.settings.javaScriptEnabled = enabled }

    // ---- Downloads

    @JvmStatic
    fun setAllowDownloads(name: String, enabled: Boolean) = onHost(name, DownloaderFlagAction(enabled))

    @JvmStatic
    fun setDownloadEventForContextMenuEnabled(name: String, enabled: Boolean) = onHost(name, ContextMenuDownloadAction(enabled))

    // ---- Global flags

    @JvmStatic
    fun setAllowAutoPlay(flag: Boolean) = SetFlagB(flag).invoke()

    /**
     * Like setAllowAutoPlay above, runs on the calling thread rather than through runOnUi.
     */
    @JvmStatic
    fun setAllowJavaScriptOpenWindow(flag: Boolean) = SetFlagD(flag).invoke()

    @JvmStatic
    fun setWebContentsDebuggingEnabled(enabled: Boolean) = runOnUi {
        // Stored for web views created later, and applied at once through the static WebView
        // switch.
        Flags.webContentsDebuggingEnabled = enabled
        WebView.setWebContentsDebuggingEnabled(enabled)
    }

    @JvmStatic
    fun setLogLevel(level: Int) {
        // Only an exact level value is accepted: 20 gives INFO, but 15 or any other unknown number
        // falls back to CRITICAL.
        Logger2.instance.level = LogLevel2.entries.firstOrNull { it.value == level } ?: LogLevel2.CRITICAL
    }

    // ---- Cookies

    @JvmStatic
    fun setCookie(url: String, cookie: String) = Cookie.setCookie(url, cookie)

    @JvmStatic
    fun getCookie(url: String, key: String): String = Cookie.getCookie(url, key)

    @JvmStatic
    fun clearCookies() = runOnUi {
        // Not tied to a web view, so the event carries an empty name.
        Cookie.clearCookies { MessageSender().sendMessage("", WebViewEvent.CookiesCleared, it.toString()) }
    }

    @JvmStatic
    fun clearHttpAuthUsernamePassword(host: String, realm: String) = runOnUi {
        // The database call takes no host or realm, so those two only appear in the log line;
        // without an activity nothing is cleared or logged.
        android.webkit.WebViewDatabase.getInstance(activity ?: return@runOnUi).clearHttpAuthUsernamePassword()
        Logger2.instance.log(LogLevel2.DEBUG, "Cleared HTTP auth for $host ($realm)")
    }

    // ---- Safe browsing (Custom Tabs)

    @JvmStatic
    fun safeBrowsingInit(name: String, url: String) = runOnUi {
        val current = activity ?: return@runOnUi
        SafeBrowsingSession(current, name, url, MessageSender())
    }

    @JvmStatic
    fun safeBrowsingSetToolbarColor(name: String, r: Float, g: Float, b: Float) = runOnUi {
        // Channels from 0 to 1 scale to 0 to 255 by truncation, so 0.5 gives 127; an unknown
        // session name sets nothing.
        SafeBrowsingManager.getSession(name)?.color =
            android.graphics.Color.rgb((r * 255).toInt(), (g * 255).toInt(), (b * 255).toInt())
    }

    @JvmStatic
    fun safeBrowsingShow(name: String) = runOnUi { SafeBrowsingManager.show(name) }

    // ---- Authentication session

    @JvmStatic
    fun authenticationInit(name: String, url: String, scheme: String) = runOnUi { CreateWebViewAction(name, url, scheme).invoke() }

    /**
     * The authentication calls are keyed by session name and never consult WebViewHost.hosts.
     */
    @JvmStatic
    fun authenticationStart(name: String) = runOnUi { StartAuthenticationAction(name).invoke() }

    @JvmStatic
    fun authenticationSetPrivateMode(name: String, enabled: Boolean) = runOnUi { SetHandlerFlagAction(name, enabled).invoke() }
}
