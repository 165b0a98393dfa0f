/*
 * Keeps a public, mutable listener list; each listener takes a key and optional JSON.
 */
package com.cyvira.quick.play.helpers

class UnityCommunicationHandler {

    val listeners = mutableListOf<Listener>()

    interface Listener {
        fun onMessage(unityCommunicationKey: String, communicationJsonString: String?)
    }
}
