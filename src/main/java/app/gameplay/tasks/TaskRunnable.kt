package app.gameplay.tasks

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.widget.Toast

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.ClearCredentialUnknownException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.TransactionExecutor
import androidx.work.ForegroundInfo
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.google.common.util.concurrent.ListenableFuture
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

import java.util.Arrays

import kotlin.jvm.internal.Ref

import kotlinx.serialization.builtins.nullable

/**
 * One Runnable shared by many call sites; type picks the branch and fixes how target and argument
 * are cast, so a mismatched pair fails with ClassCastException when run.
 */
class TaskRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val c = target as `GamePlayActivity$mNostraAppWebInterface$1`
                val activity = c.`this$0`
                // Re-posts itself as type 1 on the main looper, because the web interface callback
                // may arrive off the UI thread while the toast and redirect below need the main
                // thread.
                Handler(Looper.getMainLooper()).post(TaskRunnable(1, activity, argument as String?))
            }
            1 -> {
                val b = argument as String?

                val c = target as GamePlayActivity
                try {
                    // An empty or null payload shows the generic toast and stops before parsing,
                    // so the non-null assertion below cannot throw.
                    if (TextUtils.isEmpty(b)) {
                        Toast.makeText(
                            NostraAppProvider.getApplication() as NostraApplication,
                            "Something went wrong!",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    val json = ObjectSerializer.json
                    // Parsing with the nullable serializer lets a JSON null yield a null Game,
                    // which falls through to the same toast instead of redirecting.
                    val game = json.a(b!!, Game.serializer().nullable) as Game?
                    val gameUrl = game?.url
                    // A redirect needs both a game and a non-empty URL; anything else ends at the
                    // toast below.
                    if (game != null && !TextUtils.isEmpty(gameUrl)) {
                        NostraLogger.log(c.tag, "Launching game: gameContent: $game")
                        // The redirect target receives GameConfig as a JSON string, not the Game
                        // object itself.
                        val config = GameConfig(game.id, gameUrl.toString(), game.isEnabled)
                        val configJson = json.encodeToString(GameConfig.serializer(), config)
                        NostraRedirectionManager.redirect(
                            c,
                            NostraRedirectionDataModel(RedirectionConstants.ScreenName.GAME_PLAY, configJson)
                        )
                        return
                    }
                    Toast.makeText(
                        NostraAppProvider.getApplication() as NostraApplication,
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
                    // Showing is skipped when no popup exists; the window sits at the bottom of
                    // the anchor view's window, lifted 350 pixels.
                    if (c.popupWindow != null) {
                        c.popupWindow?.showAtLocation(
                            b, Gravity.BOTTOM, 0, 350
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
            3 -> {
                val c = target as CallbackToFutureAdapter.Completer<Any?>

                // The completer is settled with null before the source future is cancelled, so
                // whoever awaits the adapter future gets a value rather than a cancellation.
                c.b(null)
                (argument /*future*/ as ListenableFuture<*>).cancel(true)

            }
            4 -> {
                val c = target as ResourcesCompat.FontCallback
                c.c(argument as Typeface)
            }
            5 -> {
                val c = target as CredentialManagerCallback<Void?, ClearCredentialException>

                // Any failure is handed to the callback as an unknown clear-credential error
                // carrying only the message.
                c.a(ClearCredentialUnknownException((argument as Exception).message))
            }
            6 -> {
                val c = target as CredentialProviderBeginSignInController
                val b = argument as GetCredentialResponse
                c.g().onResult(b as GetCredentialResponse)
            }
            7 -> {
                val c = target as CredentialProviderBeginSignInController
                // The exception arrives wrapped in a Ref so it can be chosen after this task was
                // created; element is read only when it runs.
                val b = argument as Ref.ObjectRef<GetCredentialException>


                c.g().a(b.element)


            }
            8 -> {
                val c = target as CredentialProviderBeginSignInController
                val b = argument as GetCredentialUnknownException

                c.g().a(b)
            }
            9 -> {
                val c = target as CredentialProviderCreatePasswordController
                val b = argument as CreateCredentialException
                c.callback.a(b)

            }

            10 -> {
                val c = target as CredentialProviderCreatePasswordController
                val b = argument as CreatePasswordResponse


                c.callback.onResult(b as CreatePasswordResponse)
            }
            11 -> {
                val c = target as CredentialProviderCreatePublicKeyCredentialController
                val b = argument as CreatePublicKeyCredentialResponse


                c.callback.onResult(b as CreatePublicKeyCredentialResponse)
            }
            12 -> {
                val c = target as CredentialManagerCallback<Any?, Any>
                val b = argument as Any
                c.a(b)


            }
            13 -> {
                val c = target as CredentialProviderGetSignInIntentController
                val b = argument as GetCredentialResponse


                c.h().onResult(b as GetCredentialResponse)
            }
            14 -> {
                val c = target as CredentialProviderGetSignInIntentController
                val b = argument as Ref.ObjectRef<GetCredentialException>
                c.h().a(b.element)


            }
            15 -> {
                val c = target as CredentialProviderGetSignInIntentController
                val b = argument as GetCredentialUnknownException

                c.h().a(b)
            }
            16 -> {
                val c = target as CredentialProviderGetSignInIntentController
                val b = argument as GetCredentialUnsupportedException

                c.h().a(b)
            }
            17 -> {
                val c = target as DispatchQueue

                throw NullPointerException()
            }
            18 -> {

                val c = (target as NetworkTypeObserver).c()
                val b = argument as androidx.media3.exoplayer.upstream.b_2
                b.a(c)
            }
            19 -> {
                val c = target as AudioRendererEventListener.EventDispatcher
                val b = argument as String


                c.b.g(b)
            }
            20 -> {
                val c = target as AudioSink.Listener
                val b = argument as AudioSink.AudioTrackConfig
                c.b(b)
            }
            21 -> {
                val c = target as SphericalGLSurfaceView
                val g = c.g
                val h = c.h
                val b = argument as SurfaceTexture

                // The new surface is installed and announced to every listener before the old
                // texture and surface are released, so listeners never hold a released surface
                // while switching.
                val surface = Surface(b)
                c.g = b
                c.h = surface

                for (listener in c.a) {
                    listener.D(surface)
                }

                // Old values were captured before reassignment; on first use they are null and
                // nothing is released.
                if (g != null) {
                    g.release()
                }
                if (h != null) {
                    h.release()
                }


            }
            22 -> {
                val c = target as MultiInstanceInvalidationClient
                val b = argument as Array<String>


                val tables = Arrays.copyOf(b, b.size)
                throw NullPointerException()
            }
            23 -> {
                val c = target as Runnable
                val b = argument as TransactionExecutor
                try {
                    c.run()
                } finally {
                    b.a()
                }
            }
            24 -> {
                val c = target as Processor
                val b = argument as WorkGenerationalId
                // Listeners are notified under the processor's lock so the list cannot change
                // during iteration; each gets false for this work id.
                synchronized(c.k) {
                    val iterator1: Iterator<*> = c.j.iterator()
                    while (iterator1.hasNext()) {
                        (iterator1.next() as ExecutionListener).b(b, false)
                    }
                    return
                }
            }
            25 -> {
                val c = target as WorkerWrapper
                val b = argument as SettableFuture<*>


                // Cancelling the worker's own future is mirrored onto the settable future;
                // otherwise it is left untouched.
                if (c.q.isCancelled) {
                    b.cancel(true)
                }
            }
            26 -> {
                val c = target as TimeLimiter
                val b = argument as StartStopToken


                // Stops the work for this token with the reason code 3.
                c.b.c(b, 3)
            }
            27 -> {
                val c = target as List<ConstraintListener<Any?>>
                val b = argument as ConstraintTracker<*>

                for (listener in c) {
                    // Each listener receives the tracker's current state value.
                    listener.a(b.e)
                }
            }
            28 -> {
                val c = target as WorkForegroundRunnable

                val b = argument as SettableFuture<ForegroundInfo>

                // Foreground info is only requested while the outer future is still live; a
                // cancelled one cancels this future too.
                if (!c.a.isCancelled) {
                    b.k(c.d.getForegroundInfoAsync())
                } else {
                    b.cancel(true)
                }
            }
            else -> {
                val c = target as ArrayList<Pair<GraphRequest.Callback, GraphResponse>>
                val b = argument as GraphRequestBatch

                // Per-request callbacks all run first, then batch callbacks, so a batch listener
                // sees every request already completed.
                for (pair in c) {
                    val first = pair.first
                    val second: Any = pair.second
                    first.onCompleted(second as GraphResponse)
                }

                for (callback1 in b.d) {
                    callback1.onBatchCompleted(b)
                }
            }
        }
    }
}
