/*
 * Drives the web view plug-in through UniWebViewInterface the way a Unity host does, and checks
 * what comes back as messages recorded by UnityPlayer. Each test starts a fresh AppCompatActivity
 * as UnityPlayer's current activity, with an empty message list. tearDown destroys every web view
 * still registered in WebViewHost.hosts. Views are created with open, which reports a successful
 * load at once because no browser engine runs under Robolectric. Client callbacks are then called
 * directly from the shadows with hand-built requests. Time moves only when idle advances the main
 * looper.
 */
package com.dralanix.uniwebview

import android.app.DownloadManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.JsResult
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSessionToken
import com.unity3d.player.UnityPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

/** The plug-in driven as its Unity host drives it: static calls in, events back through UnityPlayer. */
@RunWith(RobolectricTestRunner::class)
class UniWebViewInterfaceTest {
    /**
     * Serves the pages the tests load; page builds their addresses from its base URL.
     */
    @get:Rule
    val backend = BackendRule()
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UnityPlayer.currentActivity = activity
        UnityPlayer.sentMessages.clear()
    }

    @After
    fun tearDown() {
        // Copied first because destroy removes a host from the map, as the first test shows.
        WebViewHost.hosts.values.toList().forEach { it.destroy() }
    }

    private fun page(name: String) = "${backend.baseUrl}/pages/$name"
    /**
     * Messages are lists whose second item is the method and third the text. For example, a
     * PageStarted message for view main yields "main@" followed by the page address.
     */
    private fun events(method: String) = UnityPlayer.sentMessages.filter { it[1] == method }.map { it[2] }
    /**
     * With no argument it runs only what is already due; a delay moves the looper clock forward
     * first.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun open(name: String): UniWebView {
        UniWebViewInterface.init(name, 0, 0, 300, 400)
        // The shadow's load callbacks make the new view report a finished load right away.
        return WebViewHost.hosts.getValue(name).webView.also { shadowOf(it).performSuccessfulPageLoadClientCallbacks() }
    }
    /**
     * Builds a main-frame GET with a user gesture and no headers, for calling
     * shouldOverrideUrlLoading directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun createLoadShowAnimateHideAndDestroy() {
        val view = open("main")
        UniWebViewInterface.load("main", page("start.html"))
        idle()
        assertEquals(page("start.html"), UniWebViewInterface.getUrl("main"))
        // An event from a view is its name, an @ and the payload, which here is the loaded
        // address.
        assertEquals(listOf("main@${page("start.html")}"), events("PageStarted"))
        // PageFinished carries JSON whose resultCode is the string "200".
        assertTrue(events("PageFinished").single().contains("\"resultCode\":\"200\""))

        val container = WebViewHost.hosts.getValue("main").container
        // The call returns true, and the transition's finished event echoes the identifier show-1.
        assertTrue(UniWebViewInterface.show("main", true, 3, 0.2f, "show-1"))
        idle(500)
        assertEquals(listOf("main@show-1"), events("ShowTransitionFinished"))
        assertEquals(View.VISIBLE, container.visibility)

        assertTrue(UniWebViewInterface.animateTo("main", 20, 40, 200, 100, 0.2f, 0f, "move-1"))
        idle(500)
        assertEquals(listOf("main@move-1"), events("AnimateToFinished"))
        val frame = container.layoutParams as FrameLayout.LayoutParams
        // The rectangle passed to animateTo ends up as the container's left and top margins, width
        // and height.
        assertEquals(listOf(20, 40, 200, 100), listOf(frame.leftMargin, frame.topMargin, frame.width, frame.height))

        assertTrue(UniWebViewInterface.hide("main", false, 2, 0.1f, "hide-1"))
        idle(500)
        assertEquals(listOf("main@hide-1"), events("HideTransitionFinished"))
        // A hidden view stays INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, container.visibility)

        UniWebViewInterface.destroy("main")
        // Destroy unregisters the name, destroys the web view and detaches its container from its
        // parent.
        assertTrue(WebViewHost.hosts.isEmpty())
        assertTrue(shadowOf(view).wasDestroyCalled())
        assertEquals(null, container.parent)
    }

    @Test
    fun settingsReachTheWebView() {
        // Set before the view exists; the assertions below show they still reach its settings.
        UniWebViewInterface.setAllowAutoPlay(true)
        UniWebViewInterface.setAllowJavaScriptOpenWindow(true)
        val view = open("s")
        // A second view is created after s, so s is not already on top when bringToFront is
        // called.
        UniWebViewInterface.init("other", 0, 0, 10, 10)
        // Channels run from 0 to 1, so (1, 0, 0, 1) is opaque red.
        UniWebViewInterface.setBackgroundColor("s", 1f, 0f, 0f, 1f)
        UniWebViewInterface.bringToFront("s")
        // Mode 1 is checked below as LOAD_NO_CACHE.
        UniWebViewInterface.setCacheMode("s", 1)
        UniWebViewInterface.setDefaultFontSize("s", 22)
        UniWebViewInterface.setZoomEnabled("s", true)
        UniWebViewInterface.setAllowFileAccessFromFileURLs("s", true)
        UniWebViewInterface.setBouncesEnabled("s", false)
        // The insets become the web view's left, top, right and bottom margins inside its
        // container, as checked below.
        UniWebViewInterface.setContentInsets("s", 1f, 2f, 3f, 4f)
        // Checked through Flags.webContentsDebuggingEnabled rather than through the view.
        UniWebViewInterface.setWebViewInspectable("s", true)
        UniWebViewInterface.setUserAgent("s", "Host/1.0")
        UniWebViewInterface.setHeaderField("s", "X-Game", "castle")
        UniWebViewInterface.addPermissionTrustDomain("s", "127.0.0.1")
        UniWebViewInterface.addBlockedDomain("s", "ads.example")
        UniWebViewInterface.addUrlScheme("s", "game")

        val settings = view.settings
        assertEquals(Color.RED, shadowOf(view).backgroundColor)
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        // The container brought to the front is the last child of the activity's content frame.
        assertEquals(WebViewHost.hosts.getValue("s").container, content.getChildAt(content.childCount - 1))
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.cacheMode)
        assertEquals(22, settings.defaultFontSize)
        assertTrue(settings.supportZoom() && settings.allowFileAccessFromFileURLs)
        assertFalse(settings.mediaPlaybackRequiresUserGesture)
        assertTrue(settings.javaScriptCanOpenWindowsAutomatically)
        assertEquals(View.OVER_SCROLL_NEVER, view.overScrollMode)
        val insets = view.layoutParams as FrameLayout.LayoutParams
        assertEquals(listOf(1, 2, 3, 4), listOf(insets.leftMargin, insets.topMargin, insets.rightMargin, insets.bottomMargin))
        assertTrue(Flags.webContentsDebuggingEnabled)
        assertEquals("Host/1.0", UniWebViewInterface.getUserAgent("s"))

        UniWebViewInterface.load("s", page("start.html"))
        // The header field set earlier is passed along with the load.
        assertEquals(mapOf("X-Game" to "castle"), shadowOf(view).lastAdditionalHttpHeaders)
        val client = shadowOf(view).webViewClient
        // Only the page on the backend's own host loads in place. The blocked domain, another host
        // and the game scheme are all overridden, and only the scheme link becomes a message.
        assertFalse(client.shouldOverrideUrlLoading(view, request(page("next.html"))))
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://ads.example/banner")))
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://elsewhere.example/")))
        assertTrue(client.shouldOverrideUrlLoading(view, request("game://open?level=2")))
        assertEquals(listOf("s@game://open?level=2"), events("MessageReceived"))
    }

    @Test
    fun javaScriptResultsMessagesAndDialogs() {
        val view = open("js")
        UniWebViewInterface.load("js", page("start.html"))
        // eval-1 is the identifier that the finished event returns alongside the value.
        UniWebViewInterface.evaluateJavaScript("js", "document.title", "eval-1")
        assertEquals("document.title", shadowOf(view).lastEvaluatedJavascript)
        // The shadow keeps the callback, so the page's answer is delivered by hand as a JSON
        // string.
        shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue("\"start\"")
        assertTrue(events("EvalJavaScriptFinished").single().let { it.startsWith("js@") && "eval-1" in it && "start" in it })

        // The page's "Send" link (uniwebview://action?page=start) is a message to the host.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request("uniwebview://action?page=start")))
        assertEquals(listOf("js@uniwebview://action?page=start"), events("MessageReceived"))

        var answer: Any? = null
        // JsResult's constructor takes the nested ResultReceiver interface, so the interface is
        // looked up by name through reflection and answered with a proxy.
        val receiverType = Class.forName("android.webkit.JsResult\$ResultReceiver")
        // The proxy records the JsResult passed to its one call; getResult then holds what the
        // dialog chose.
        val receiver = Proxy.newProxyInstance(receiverType.classLoader, arrayOf(receiverType)) { _, _, args ->
            answer = JsResult::class.java.getMethod("getResult").invoke(args[0]); null
        }
        val result = JsResult::class.java.getConstructor(receiverType).newInstance(receiver)
        // A true return means the client took over the confirm and shows its own dialog.
        assertTrue(shadowOf(view).webChromeClient.onJsConfirm(view, page("start.html"), "Leave the game?", result))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button confirms, so the recorded result is true.
        assertEquals(true, answer)
    }

    @Test
    fun cookiesHttpAuthAndDownloads() {
        val url = page("start.html")
        UniWebViewInterface.setCookie(url, "token=abc")
        // getCookie reads one named value out of the cookie stored for that address.
        assertEquals("abc", UniWebViewInterface.getCookie(url, "token"))
        UniWebViewInterface.clearCookies()
        idle()
        // CookiesCleared has no view name before the @ and carries the result true.
        assertEquals(listOf("@true"), events("CookiesCleared"))
        // After clearing, a missing cookie reads as an empty string.
        assertEquals("", UniWebViewInterface.getCookie(url, "token"))

        val view = open("d")
        UniWebViewInterface.setAllowHTTPAuthPopUpWindow("d", false)
        var cancelled = false
        // With the pop-up disallowed, the request is cancelled instead of shown, and the handler
        // records the cancel.
        shadowOf(view).webViewClient.onReceivedHttpAuthRequest(view, object : HttpAuthHandler() {
            override fun cancel() { cancelled = true }
        }, "127.0.0.1", "games")
        assertTrue(cancelled)

        shadowOf(view).downloadListener.onDownloadStart(page("start.txt"), "Host/1.0", "attachment; filename=start.txt", "text/plain", 6)
        assertTrue(events("FileDownloadStarted").single().contains("start.txt"))
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The downloader keeps its tasks keyed by the DownloadManager id, and exactly one task was
        // started.
        val id = view.downloader.downloadTasks.keys.single()
        // Marking the request successful in the shadow, then broadcasting completion for its id,
        // plays the system finishing the download.
        shadowOf(shadowOf(manager).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle()
        val finished = events("FileDownloadFinished").single()
        // A successful finish reports resultCode "0".
        assertTrue(finished, finished.startsWith("d@") && "\"resultCode\":\"0\"" in finished && finished.contains("start.txt"))
    }

    @Test
    fun authenticationAndSafeBrowsingOpenTheirScreensAndReportBack() {
        UniWebViewInterface.authenticationInit("auth", page("login.html"), "nostragame")
        // Starting opens UniWebViewAuthenticationActivity, which in turn opens the login address.
        UniWebViewInterface.authenticationStart("auth")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UniWebViewAuthenticationActivity::class.java.name, started.component!!.className)
        val proxy = Robolectric.buildActivity(UniWebViewAuthenticationActivity::class.java, started).setup()
        assertEquals(page("login.html"), shadowOf(proxy.get()).nextStartedActivity.data.toString())
        // A new intent on the callback scheme ends the flow and reports its address.
        proxy.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("nostragame://done?code=42")))
        assertTrue(events("AuthenticationFinished").single().let { it.startsWith("auth@") && "done?code=42" in it })

        // A browser offering a Custom Tabs service; its tab reports TAB_HIDDEN when closed.
        var token: CustomTabsSessionToken? = null
        // A Custom Tabs service object; newSession keeps the token so the test can fire the tab's
        // callback.
        val service = object : CustomTabsService() {
            override fun newSession(sessionToken: CustomTabsSessionToken) = true.also { token = sessionToken }
            override fun warmup(flags: Long) = true
            override fun mayLaunchUrl(s: CustomTabsSessionToken, u: Uri?, e: Bundle?, o: MutableList<Bundle>?) = true
            override fun extraCommand(commandName: String, args: Bundle?): Bundle? = null
            override fun updateVisuals(s: CustomTabsSessionToken, bundle: Bundle?) = true
            override fun requestPostMessageChannel(s: CustomTabsSessionToken, origin: Uri) = false
            override fun postMessage(s: CustomTabsSessionToken, message: String, extras: Bundle?) = 0
            override fun validateRelationship(s: CustomTabsSessionToken, relation: Int, origin: Uri, extras: Bundle?) = false
            override fun receiveFile(s: CustomTabsSessionToken, uri: Uri, purpose: Int, extras: Bundle?) = false
        }
        val browser = ComponentName("com.browser", "com.browser.TabsService")
        // Registering a service for the Custom Tabs connection action, and binding it to this
        // object, lets the plug-in find a browser and connect to it.
        shadowOf(activity.packageManager).addServiceIfNotPresent(browser)
        shadowOf(activity.packageManager).addIntentFilterForService(browser, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        shadowOf(activity.application).setComponentNameAndServiceForBindService(browser, service.onBind(Intent()))
        UniWebViewInterface.safeBrowsingInit("safe", page("offer.html"))
        UniWebViewInterface.safeBrowsingShow("safe")
        idle()
        assertEquals(page("offer.html"), shadowOf(activity).nextStartedActivity.data.toString())
        // TAB_HIDDEN on the session's callback ends safe browsing, with an empty payload after the
        // @.
        token!!.callback!!.onNavigationEvent(CustomTabsCallback.TAB_HIDDEN, null)
        idle()
        assertEquals(listOf("safe@"), events("SafeBrowsingFinished"))
    }
}
