/*
 * Passes page requests to the activity held in this$0: launches go straight to TaskRunnable,
 * finishing goes through BackPressRunnable, and config requests are only logged under the
 * activity's tag.
 */
package com.cyvira.play.gameplay.presentation.ui

import android.os.Handler
import android.os.Looper
import app.gameplay.tasks.BackPressRunnable
import app.gameplay.tasks.TaskRunnable
import com.cyvira.common.NostraLogger
import com.cyvira.play.jsbridge.bridge.NostraAppWebInterface

/**
 * GamePlayActivity's listener for the game page's NostraAppWebInterface calls. A launchGame
 * payload (a Game as JSON) is handed to TaskRunnable, which opens that game on the main thread.
 */
@Suppress("ClassName")
class `GamePlayActivity$mNostraAppWebInterface$1`(
    @JvmField val `this$0`: GamePlayActivity
) : NostraAppWebInterface.Listener {

    override fun onLaunchGame(gameId: String) {
        TaskRunnable(0, this, gameId).run()
    }

    override fun finishGame() {
        // Posted to the main looper because bridge methods run off the main thread, so back
        // handling reaches the views on the right thread.
        Handler(Looper.getMainLooper()).post(BackPressRunnable(`this$0`, 0))
    }

    override fun provideGameConfig() {
        NostraLogger.debug(`this$0`.tag, "Game asked for its config.")
    }
}
