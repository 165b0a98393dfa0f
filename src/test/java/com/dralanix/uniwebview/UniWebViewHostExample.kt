/*
 * Calls the web view plug-in's static entry points in the order a game would: create, color, load,
 * show, move, hide and destroy. The main looper is paused between the animated steps. Page loads
 * are reported as finished through the web view's shadow. Every message sent back to Unity is
 * printed once the run ends.
 */
package com.dralanix.uniwebview

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.BackendStandIn
import com.unity3d.player.UnityPlayer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Unity host's part, and no more: it calls the plug-in's static methods by name as the game
 * would and prints the events that come back through UnityPlayer.UnitySendMessage. The page comes
 * from the backend stand-in. Run:
 * `mvn -B -q test -Dtest=UniWebViewHostExample -Dsurefire.failIfNoSpecifiedTests=false`
 */
@RunWith(RobolectricTestRunner::class)
class UniWebViewHostExample {

    @Test
    fun run() {
        val backend = BackendStandIn.start()
        UnityPlayer.currentActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Cleared so that only this run's messages are printed.
        UnityPlayer.sentMessages.clear()

        UniWebViewInterface.init("example", 0, 0, 720, 1280)
        // No browser engine runs under Robolectric: the web view reports each load as finished.
        shadowOf(WebViewHost.hosts.getValue("example").webView).performSuccessfulPageLoadClientCallbacks()
        UniWebViewInterface.setBackgroundColor("example", 1f, 1f, 1f, 1f)
        UniWebViewInterface.load("example", "${backend.baseUrl}/pages/welcome.html")
        // The last argument is the identifier that the finished event carries back.
        UniWebViewInterface.show("example", true, 3, 0.3f, "shown")
        // 400 ms lets the 0.3 s animation finish on the paused main looper.
        pause(400)
        UniWebViewInterface.animateTo("example", 0, 640, 720, 640, 0.3f, 0f, "moved")
        pause(400)
        UniWebViewInterface.hide("example", true, 0, 0.3f, "hidden")
        pause(400)
        UniWebViewInterface.destroy("example")

        // Each sent message is destructured as target, method and message.
        UnityPlayer.sentMessages.forEach { (target, method, message) -> println("$target.$method($message)") }
        backend.stop()
    }

    private fun pause(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
