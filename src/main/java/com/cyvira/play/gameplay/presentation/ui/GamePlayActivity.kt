/*
 * On create it reads a GameConfig from the intent and ends with a toast when no game url comes
 * out. Otherwise it sets up the web view in a fixed order: settings, the two JavaScript bridges,
 * the web view client and a back callback, then it loads the url. The page talks back through both
 * bridges: NostraAppWebInterfaceImpl routes launch and finish through mNostraAppWebInterface, and
 * GlanceAndroidInterface calls this activity's orientation, quit and back-button overrides.
 * Lifecycle hooks pause, resume and destroy the web view along with the activity.
 */
package com.cyvira.play.gameplay.presentation.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.gameplay.tasks.BackPressRunnable
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.play.GameConfig
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.configureWebView
import com.cyvira.play.databinding.ActivityGameAdsWebviewBinding
import com.cyvira.play.gamediscovery.CommonGamePlayWebViewClientHelper
import com.cyvira.play.jsbridge.bridgeImpl.GlanceAndroidInterface
import com.cyvira.play.jsbridge.bridgeImpl.NostraAppWebInterfaceImpl

/**
 * Plays a web game full screen. The game comes as a GameConfig JSON under "redirectionDataKey".
 * Back goes back inside the game's history first, then asks the page, and leaves when the page
 * has not asked to be told about back presses.
 */
class GamePlayActivity : NostraBaseActivity(), GlanceAndroidInterface.Listener {

    val tag: String = GamePlayActivity::class.java.simpleName

    /**
     * Set at the start of onCreate; the lifecycle hooks check isInitialized before touching it.
     */
    lateinit var mBinding: ActivityGameAdsWebviewBinding

    /** Run on every back press the web view cannot handle with its own history. */
    val backPressScript: String = "try{backbuttonPressed();}catch(e){console.log(e);}"

    /** Run once the game has asked (enableGamePlayBackButton) to hear about back presses. */
    val backPressNotifyScript: String = "try{onGamePlayBackPressed();}catch(e){console.log(e);}"

    /** Set by the game through GlanceAndroidInterface; cleared after the game was told once. */
    var notifyGameAboutBackPress: Boolean = false

    /** Receives launchGame/finishGame/getConfig from the game page. */
    val mNostraAppWebInterface = `GamePlayActivity$mNostraAppWebInterface$1`(this)

    private var gameConfig: GameConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGameAdsWebviewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The extra is the redirection model's JSON; its data is the GameConfig JSON.
        val extra = intent?.getStringExtra("redirectionDataKey")
        // Decoding happens twice, because the extra is a NostraRedirectionDataModel whose data
        // string is itself GameConfig JSON. An empty extra or empty data, or any decode error,
        // leaves gameConfig null.
        gameConfig = try {
            val data = if (TextUtils.isEmpty(extra)) null
            else ObjectSerializer.json.decodeFromString(NostraRedirectionDataModel.serializer(), extra!!).data
            if (TextUtils.isEmpty(data)) null
            else ObjectSerializer.json.decodeFromString(GameConfig.serializer(), data!!)
        } catch (e: Exception) {
            NostraLogger.error(tag, "Unable to read game config: ${e.message}")
            null
        }
        val gameUrl = gameConfig?.gameUrl
        // Returning right after finish skips all web view setup, so no bridge or client is
        // attached when the url is missing.
        if (gameUrl.isNullOrEmpty()) {
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        if (gameConfig?.isLandscape == true) {
            requestLandscapeOrientation()
        }

        // The bridges are added before loadUrl because injected objects only appear on pages
        // loaded after addJavascriptInterface.
        mBinding.webView.configureWebView()
        mBinding.webView.addJavascriptInterface(
            NostraAppWebInterfaceImpl(mNostraAppWebInterface),
            NostraAppWebInterfaceImpl.INTERFACE_NAME
        )
        mBinding.webView.addJavascriptInterface(
            GlanceAndroidInterface(this),
            GlanceAndroidInterface.JS_INTERFACE_NAME
        )
        mBinding.webView.webViewClient = CommonGamePlayWebViewClientHelper()
            .getWebViewClient(this, object : CommonGamePlayWebViewClientHelper.Listener {
                override fun onPageLoaded() {
                    NostraLogger.debug(tag, "Game page loaded: $gameUrl")
                }
            })

        // The callback stays enabled, so the system's default back never runs here and every back
        // press goes through BackPressRunnable.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                BackPressRunnable(this@GamePlayActivity, 1).run()
            }
        })

        NostraLogger.debug(tag, "Loading game: $gameUrl")
        mBinding.webView.loadUrl(gameUrl)
    }

    override fun onPause() {
        super.onPause()
        if (::mBinding.isInitialized) mBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::mBinding.isInitialized) mBinding.webView.onResume()
    }

    override fun onDestroy() {
        if (::mBinding.isInitialized) mBinding.webView.destroy()
        super.onDestroy()
    }

    override fun requestPortraitOrientation() {
        // runOnUiThread lets the page call these from its bridge thread while requestedOrientation
        // is still changed on the main thread.
        runOnUiThread { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT }
    }

    override fun requestLandscapeOrientation() {
        runOnUiThread { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE }
    }

    override fun quitGamePlay() {
        // Quitting runs the same BackPressRunnable, with the same argument, as finishGame, on the
        // UI thread.
        runOnUiThread(BackPressRunnable(this, 0))
    }

    override fun enableGamePlayBackButton() {
        notifyGameAboutBackPress = true
    }
}
