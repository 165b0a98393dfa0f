/*
 * Contract that lets game-center pages launch intents, optionally after unlock, toggle the page's
 * back button and rewrite macros in a call-to-action URL.
 */
package com.cyvira.play.jsbridge.bridge

interface GameCenterBridge {

    fun launchIntentAfterUnlock(intentAction: String?, intentData: String?, gameId: String, impressionId: String, referrer: String)

    fun launchIntentAfterUnlock(intentAction: String?, intentData: String)

    fun enablePWABackButton(isEnabled: Boolean)

    fun launchIntent(intentAction: String?, intentData: String?)

    fun replacesMacrosInUrl(ctaUrl: String?): String?
}
