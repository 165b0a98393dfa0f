/*
 * Launches a game described by a JSON string, first moving the work onto the main thread. Branches
 * 0 and 2 only post a new instance with branch 1 or 3 to a main-looper Handler. Branches 1 and 3
 * decode the JSON into a Game and, when its gameUrl is non-empty, open the game-play screen with a
 * GameConfig serialised as JSON. Branch 1 casts target to CommunityFeed3dObjectPostViewHolder and
 * takes its context from itemView. Branch 3, and any other value, casts it to
 * CommunityFeedQuickPlay3dObjectPostViewHolder and uses binding.root. Decode and launch errors are
 * caught and printed rather than passed to the caller.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.data.play.GameConfig
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.gameplay.data.Game
import kotlinx.serialization.builtins.nullable

/**
 * target is cast only inside the posted run, so a mismatched type fails on the main thread, not
 * where the runnable was built.
 */
class LaunchGameRunnable(
    private val gameJson: String,
    private val branch: Int,
    private val target: Any,
) : Runnable {
    override fun run(): Unit =
        when (branch) {
            // Posting instead of running inline moves the toasts and the screen launch onto the
            // main looper. The same gameJson and target are handed on with branch 1.
            0 -> {
                val handler = Handler(Looper.getMainLooper())
                handler.post(LaunchGameRunnable(gameJson, 1, target))
                // Unit is needed because handler.post returns a Boolean and the when is the
                // function's expression body.
                Unit
            }
            1 -> {
                with(target as CommunityFeed3dObjectPostViewHolder) {
                    // Stays null if decoding throws, or if the JSON is the literal null, which the
                    // nullable serializer accepts.
                    var gameContent: Game? = null
                    try {
                        // An empty string toasts and stops here. gameJson is non-null, so only the
                        // empty case reaches this check.
                        if (TextUtils.isEmpty(gameJson)) {
                            Toast.makeText(
                                NostraAppProvider.getApp() as NostraApplication,
                                "Something went wrong!", Toast.LENGTH_SHORT
                            )
                                .show()
                            return@with
                        }
                        gameContent =
                            ObjectSerializer.json.decodeFromString(
                                Game.serializer().nullable,
                                gameJson
                            )
                    } catch (e: Exception) {
                        // Malformed JSON returns without a toast, unlike the empty-string case.
                        e.printStackTrace()
                        return@with
                    }
                    // A decoded Game whose gameUrl is null or empty skips this block, because
                    // TextUtils.isEmpty treats null as empty, and falls through to the toast
                    // below.
                    gameContent?.let {
                        val playUrl = gameContent.gameUrl
                        try {
                            if (!TextUtils.isEmpty(playUrl)) {
                                // The log call's result only serves as the receiver for run, so
                                // the launch always follows the log line.
                                NostraLogger.log(
                                    TAG,
                                    "Launching game: gameContent: $gameContent"
                                )
                                    .run {
                                        NostraRedirectionManager.openGamePlay(
                                            itemView.context,
                                            NostraRedirectionDataModel(
                                                screenName = RedirectionConstants.ScreenName.GAME_PLAY,
                                                data = ObjectSerializer.json.encodeToString(
                                                    GameConfig.serializer(),
                                                    GameConfig(
                                                        id = gameContent.id,
                                                        gameUrl = playUrl.toString(),
                                                        isLandscape = gameContent.isLandscape,
                                                    )
                                                )
                                            )
                                        )
                                    }
                                // Returning here on success keeps the trailing toast from showing.
                                return@with
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A failure while building or opening the game-play screen returns
                            // without a toast.
                            return@with
                        }
                    }
                    // Reached only when decoding gave null or the game has no usable gameUrl.
                    try {
                        Toast.makeText(
                            NostraAppProvider.getApp() as NostraApplication,
                            "Something went wrong!", Toast.LENGTH_SHORT
                        )
                            .show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The same main-thread hop as branch 0, but it hands off to the quick-play branch.
            2 -> {
                val handler = Handler(Looper.getMainLooper())
                handler.post(LaunchGameRunnable(gameJson, 3, target))
                Unit
            }

            else -> {
                // Mirrors branch 1 step for step; only the target type and the source of the
                // context differ.
                with(target as CommunityFeedQuickPlay3dObjectPostViewHolder) {
                    var gameContent: Game? = null
                    try {
                        if (TextUtils.isEmpty(gameJson)) {
                            Toast.makeText(
                                NostraAppProvider.getApp() as NostraApplication,
                                "Something went wrong!", Toast.LENGTH_SHORT
                            )
                                .show()
                            return@with
                        }
                        gameContent =
                            ObjectSerializer.json.decodeFromString(
                                Game.serializer().nullable,
                                gameJson
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@with
                    }
                    // As in branch 1, a null or empty gameUrl falls through to the toast at the
                    // end.
                    gameContent?.let {
                        val playUrl = gameContent.gameUrl
                        try {
                            if (!TextUtils.isEmpty(playUrl)) {
                                NostraLogger.log(
                                    TAG,
                                    "Launching game: gameContent: $gameContent"
                                )
                                    .run {
                                        NostraRedirectionManager.openGamePlay(
                                            binding.root.context,
                                            NostraRedirectionDataModel(
                                                screenName = RedirectionConstants.ScreenName.GAME_PLAY,
                                                data = ObjectSerializer.json.encodeToString(
                                                    GameConfig.serializer(),
                                                    GameConfig(
                                                        id = gameContent.id,
                                                        gameUrl = playUrl.toString(),
                                                        isLandscape = gameContent.isLandscape,
                                                    )
                                                )
                                            )
                                        )
                                    }
                                // Success returns early, so the toast below shows only when
                                // decoding gave null or the URL is missing.
                                return@with
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@with
                        }
                    }
                    try {
                        Toast.makeText(
                            NostraAppProvider.getApp() as NostraApplication,
                            "Something went wrong!", Toast.LENGTH_SHORT
                        )
                            .show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    companion object {
        private const val TAG = "LaunchGameRunnable"
    }
}
