/*
 * Adapts many single-method callback interfaces from Android, CameraX, Compose, Media3, Firebase,
 * Facebook login, Material and OkHttp to a single class. Each callback casts the stored target to
 * the type it expects and forwards the event to it. When several uses share one interface, kind
 * chooses the branch. The creator must pair each kind with a target of the matching type, because
 * a wrong pairing only fails with ClassCastException when the callback fires. The only shared
 * mutable state is the global observer list in SnapshotKt, which a() changes under SnapshotKt.c's
 * lock.
 */
package actions

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageIntentChooser
import com.canhub.cropper.CropImageView
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.firebase.auth.internal.InternalAuthProvider
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.android.material.tabs.TabLayoutMediator
import okhttp3.Call
import okhttp3.EventListener
import java.util.concurrent.CountDownLatch

/**
 * target is the object every callback acts on, and kind picks the branch in callbacks that serve
 * several uses; neither is checked at construction.
 */
class ProfileCallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : TabLayoutMediator.TabConfigurationStrategy, EventListener.Factory,
    ActivityResultCallback<Any?>, CallbackToFutureAdapter.Resolver<Any?>, TextFieldState.NotifyImeListener, ObserverHandle,
    ListenerSet.Event<Any?>, AudioCapabilitiesReceiver.Listener, BinarySearchSeeker.SeekTimestampConverter, Function<Any?, Any?>,
    Consumer<Any?>, ImageRequest.Callback, SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand,
    ComponentFactory<Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?> {

    /**
     * Stores the list as target with kind 6; the EventTime argument is not kept.
     */
    constructor(time: AnalyticsListener.EventTime, items: List<*>) : this(items, 6)

    /**
     * Wraps a two-argument function as target with kind 5, the form that a() casts back when it
     * removes this observer.
     */
    constructor(function: (Any?, Any?) -> Any?) : this(function, 5)

    /**
     * Kinds 22, 23 and 24 each delegate with the task; every other kind takes the last branch, so
     * its target must be a SuccessContinuation or the cast throws.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            22 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            23 -> Utils.a(target as CountDownLatch, task)
            24 -> CrashlyticsWorker.d(target as Runnable, task)
            else -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
        }
    }

    /**
     * The returned task is already complete and holds target's fetch response, whatever the
     * container holds; a non-ConfigContainer argument still throws at the cast.
     */
    override fun then(o: Any?): Task<Any?> {
        val container = o as ConfigContainer
        val table = ConfigFetchHandler.j
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * Removes this observer from the global list by building a new list and assigning it, so the
     * old list object is never changed. Holding SnapshotKt.c keeps two concurrent removals from
     * both reading the same old list and losing one update.
     */
    override fun a() {
        val observer = target as (Any?, Any?) -> Any?
        synchronized(SnapshotKt.c) {
            val current: List<Any?> = SnapshotKt.h as List<Any?>
            // Copy the list without the first occurrence of this observer
            val list = ArrayList<Any?>(current.size)
            // found and keep act as 0/1 flags so only the first match is dropped. For example, [A,
            // B, A] with observer A becomes [B, A], so an observer added twice needs two removals.
            var found = 0
            for (o in current) {
                var keep = 1
                if (found == 0 && o == observer) {
                    found = 1
                    keep = 0
                }
                if (keep != 0) {
                    list.add(o)
                }
            }
            SnapshotKt.h = list
        }
    }

    /**
     * Each cue is appended to the builder held in target, so cues accumulate in arrival order
     * until the owner builds the list.
     */
    override fun accept(o: Any?) {
        (target as ImmutableList.Builder<CuesWithTiming>).add(o as CuesWithTiming)
    }

    override fun apply(o: Any?): Any? {
        val track = o as Track
        return track
    }

    /**
     * Returns false, leaving the action unhandled, when dragHandle.f is false. Otherwise it picks
     * a new state from behavior.V, calls behavior.e and returns true.
     */
    override fun b(view: View): Boolean {
        val constant = BottomSheetDragHandleView.h
        val dragHandle = target as BottomSheetDragHandleView
        val handled: Boolean
        if (!dragHandle.f) {
            handled = false
        } else {
            val behavior: BottomSheetBehavior<*> = dragHandle.d
            val behaviorFlag = behavior.b
            val currentState = behavior.V
            var targetState = 6
            var fallbackState = 3
            // From state 4, the result is 3 when behavior.b is true and otherwise stays 6.
            if (currentState == 4) {
                if (behaviorFlag) {
                    targetState = fallbackState
                }
            } else if (currentState == 3) {
                if (behaviorFlag) {
                    targetState = 4
                }
            } else {
                // Any other current state goes to 3 when dragHandle.g is true and to 4 otherwise,
                // whatever behavior.b is.
                if (!dragHandle.g) {
                    fallbackState = 4
                }
                targetState = fallbackState
            }
            behavior.e(targetState)
            handled = true
        }
        return handled
    }

    /**
     * Kinds 13 and 16-plus return null after their side effect, while kinds 14 and 15 return
     * whatever the store call yields.
     */
    override fun c(): Any? {
        return when (kind) {
            13 -> {
                (target as Uploader).i.a()
                null
            }
            14 -> (target as ClientHealthMetricsStore).e()
            15 -> (target as EventStore).k()
            else -> {
                val initializer = target as WorkInitializer
                // Calls c.a once with argument 1 for each context that h0 returns; an empty result
                // makes no calls.
                for (context in initializer.b.h0() as Iterable<TransportContext>) {
                    initializer.c.a(context, 1)
                }
                null
            }
        }
    }

    /**
     * For kind 2, the function is read from the state when the event arrives, so a later change to
     * the state's value changes which function runs.
     */
    override fun d(o: Any?) {
        when (kind) {
            2 -> {
                ((target as MutableState<*>).value as (Any?) -> Unit).invoke(o)
            }
            else -> {
                val result = o as ActivityResult
                val chooser = target as CropImageIntentChooser
                var data: Uri? = null
                // -1 is Activity.RESULT_OK; any other result code, including cancel, calls m() on
                // the activity.
                if (result.resultCode == -1) {
                    val resultIntent: Intent? = result.data
                    // The URI in the returned intent wins, and chooser.d is the fallback when the
                    // intent or its data is null. If both are null, m() runs instead of loading an
                    // image.
                    if (resultIntent == null || resultIntent.data == null) {
                        data = chooser.d
                    } else {
                        data = resultIntent.data
                    }
                    val activity: CropImageActivity = chooser.a.a
                    if (data == null) {
                        activity.m()
                    } else {
                        activity.b = data
                        // When the activity has no view, only b is updated and no image load
                        // starts.
                        val cropImageView: CropImageView? = activity.d
                        cropImageView?.setImageUriAsync(data)
                    }
                } else {
                    chooser.a.a.m()
                }
            }
        }
    }

    /**
     * Kind 18 returns target itself as the component, kind 19 builds it through
     * CrashlyticsRegistrar, and any other kind returns the NDK registrar's result.
     */
    override fun e(container: ComponentContainer): Any? {
        var component: Any? = target
        when (kind) {
            18 -> {}
            19 -> component = CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
            else -> return CrashlyticsNdkRegistrar.a(target as CrashlyticsNdkRegistrar, container)
        }
        return component
    }

    override fun f(response: ImageResponse?) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    /**
     * Multiplies before dividing so the fractional part is kept. For example, time 500000 with e
     * 44100 gives 22050, which is passed to Util.l with 0 and j - 1. time * e must fit in a Long.
     */
    override fun g(time: Long): Long {
        val metadata = target as FlacStreamMetadata
        return Util.l(time * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    /**
     * Hands the observable and completer to work on CameraXExecutors.d() and returns right away.
     * The string, stamped with uptime milliseconds, serves only as the future's debug tag.
     */
    override fun h(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val observable = target as LiveDataObservable<*>
        CameraXExecutors.d().execute(androidx.camera.core.impl.d_2(4, observable, completer))
        return "$observable [fetch@${SystemClock.uptimeMillis()}]"
    }

    /**
     * Runs once the dependency becomes available. Kinds 20 and 21 delegate, while 27 and every
     * other kind resolve provider.get() right away and store it in the token provider's b.
     */
    override fun i(provider: Provider<Any?>) {
        when (kind) {
            20 -> {
                CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            }
            21 -> {
                RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
            }
            27 -> {
                val tokenProvider = target as AndroidAppCheckTokenProvider
                val appCheckProvider = provider.get() as InteropAppCheckTokenProvider
                tokenProvider.b.set(appCheckProvider)
            }
            else -> {
                val tokenProvider = target as AndroidAuthTokenProvider
                val authProvider = provider.get() as InternalAuthProvider
                tokenProvider.b.set(authProvider)
            }
        }
    }

    override fun invoke(o: Any?) {
        o as AnalyticsListener
    }

    /**
     * Every call gets the same listener instance from target, so any state in it is shared across
     * calls.
     */
    override fun j(call: Call): EventListener {
        val bytes = okhttp3.internal.Util.a
        return target as EventListener
    }
}
