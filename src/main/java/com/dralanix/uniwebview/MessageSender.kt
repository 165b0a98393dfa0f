/*
 * Forwards every web view event to a single host listener object, so the sender's name travels
 * inside the payload rather than in the target.
 */
package com.dralanix.uniwebview

import com.unity3d.player.UnityPlayer

/**
 * Sends plug-in events to the Unity host: the listener object receives "<name>@<payload>" on the
 * event's method.
 */
class MessageSender {
    fun sendMessage(name: String, event: WebViewEvent, payload: String) {
        Logger2.instance.log(LogLevel2.VERBOSE, "Send $event to $name: $payload")
        // The event picks the listener method; with an empty name, as clearCookies sends, the text
        // is just "@<payload>".
        UnityPlayer.UnitySendMessage(LISTENER_OBJECT, event.methodName, "$name@$payload")
    }

    companion object {
        /** The host's game object that listens for every web view's events. */
        const val LISTENER_OBJECT = "UniWebViewAndroidStaticListener"
    }
}
