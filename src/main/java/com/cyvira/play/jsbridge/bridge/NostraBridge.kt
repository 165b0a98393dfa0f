/*
 * Single-method contract for handling a game click given its id and URL.
 */
package com.cyvira.play.jsbridge.bridge

interface NostraBridge {
    fun handleGameClick(gameId: String?, gameUrl: String?)
}
