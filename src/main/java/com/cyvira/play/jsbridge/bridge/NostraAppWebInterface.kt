/*
 * Contract for a page to launch or finish games and read app, auth and config data, with callbacks
 * delivered to a Listener.
 */
package com.cyvira.play.jsbridge.bridge

interface NostraAppWebInterface {

    interface Listener {
        fun onLaunchGame(gameId: String)
        fun finishGame()

        fun provideGameConfig()
    }

    fun launchGame(gameId: String)

    fun finishGame()

    fun getAppInfo(): String

    fun getAuthInfo(): String

    fun getConfig()
}
