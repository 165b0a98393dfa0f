/*
 * Dispatches work chosen by an integer type on an untyped target and argument. Type 0 takes the
 * activity held by the web interface object and reposts itself as type 1 on the main looper. Type
 * 1 parses a game JSON string and redirects to game play. Type 2 shows a base activity's
 * internetPopupWindow. Targets and arguments are cast without checks, so each type needs matching
 * kinds or run throws ClassCastException.
 */
package app.gameplay.tasks

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.data.play.GameConfig
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.gameplay.data.Game
import com.cyvira.play.gameplay.presentation.ui.GamePlayActivity
import com.cyvira.play.gameplay.presentation.ui.`GamePlayActivity$mNostraAppWebInterface$1`

import kotlinx.serialization.builtins.nullable

class TaskRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val c = target as `GamePlayActivity$mNostraAppWebInterface$1`
                val activity = c.`this$0`
                // Posting to the main looper makes type 1 run on the main thread, where its toast
                // and redirection happen.
                Handler(Looper.getMainLooper()).post(TaskRunnable(1, activity, argument as String?))
            }
            1 -> {
                val b = argument as String?

                val c = target as GamePlayActivity
                try {
                    // A null or empty string shows the generic error toast and returns before any
                    // decoding.
                    if (TextUtils.isEmpty(b)) {
                        Toast.makeText(
                            NostraAppProvider.getApp() as NostraApplication,
                            "Something went wrong!",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    val json = ObjectSerializer.json
                    // With the nullable serializer, a JSON null yields a null game, which falls
                    // through to the error toast; malformed JSON throws and is caught below, so it
                    // only prints a stack trace and shows no toast.
                    val game = json.decodeFromString(Game.serializer().nullable, b!!)
                    val gameUrl = game?.gameUrl
                    if (game != null && !TextUtils.isEmpty(gameUrl)) {
                        NostraLogger.log(c.tag, "Launching game: gameContent: $game")
                        // Only id, URL and orientation are passed to the game play screen,
                        // re-encoded as JSON inside the redirection data model.
                        val config = GameConfig(game.id, gameUrl.toString(), game.isLandscape)
                        val configJson = json.encodeToString(GameConfig.serializer(), config)
                        NostraRedirectionManager.redirectTo(
                            c,
                            NostraRedirectionDataModel(RedirectionConstants.ScreenName.GAME_PLAY, configJson)
                        )
                        return
                    }
                    Toast.makeText(
                        NostraAppProvider.getApp() as NostraApplication,
                        "Something went wrong!",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val c = target as NostraBaseActivity
                val b = argument as View

                try {
                    if (c.internetPopupWindow != null) {
                        // The popup is placed at the bottom of the window holding the view, 350
                        // pixels up from the edge; a null popup is skipped.
                        c.internetPopupWindow?.showAtLocation(
                            b, Gravity.BOTTOM, 0, 350
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
            // The shrinker had merged library runnables (credentials, media3, Room, WorkManager,
            // Facebook) into this class under further types; they reach library internals and no
            // app code starts them, so only the app's own types remain.
            else -> throw IllegalArgumentException("Unknown TaskRunnable type: $type")
        }
    }
}
