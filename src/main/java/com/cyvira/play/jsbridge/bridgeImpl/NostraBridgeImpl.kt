/*
 * Turns a game tap reported by web page JavaScript into a native redirection: the game id and URL
 * are wrapped in GameConfig, encoded to JSON with the shared ObjectSerializer, and handed to
 * NostraRedirectionManager.openGamePlay tagged with the GAME_PLAY screen, using the context held
 * by the bridge.
 */
package com.cyvira.play.jsbridge.bridgeImpl

import android.content.Context
import android.webkit.JavascriptInterface
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.play.GameConfig
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.jsbridge.bridge.NostraBridge

/**
 * "NostraBridge" of the Play tab page: a tapped game opens in the game play screen.
 */
class NostraBridgeImpl(var context: Context) : NostraBridge {

    companion object {
        const val JS_INTERFACE_NAME = "NostraBridge"
        private val TAG: String = NostraBridgeImpl::class.java.simpleName
    }

    /**
     * The annotation lets JavaScript call this method, and the WebView runs such calls off the
     * main thread.
     */
    @JavascriptInterface
    override fun handleGameClick(gameId: String?, gameUrl: String?) {
        // A null or empty URL drops the tap after logging it; a null gameId is not checked and is
        // passed through into GameConfig.
        if (gameUrl.isNullOrEmpty()) {
            NostraLogger.error(TAG, "handleGameClick without a game url, gameId: $gameId")
            return
        }
        NostraRedirectionManager.openGamePlay(
            context,
            NostraRedirectionDataModel(
                RedirectionConstants.ScreenName.GAME_PLAY,
                ObjectSerializer.json.encodeToString(GameConfig.serializer(), GameConfig(gameId, gameUrl))
            )
        )
    }
}
