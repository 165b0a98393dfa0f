/*
 * Bundles a target and two arguments, each held as an untyped reference, with an integer tag, so
 * one Runnable class can carry calls into camera surface processing, media3 event dispatch,
 * WorkManager completion handling, Facebook login, Firebase Performance and Remote Config,
 * AppsFlyer and MoEngage. The creator fills b, c and d and picks a; run() casts the three values
 * to the types the chosen branch expects and makes one call with them. Nothing is checked at
 * construction, so a tag paired with the wrong argument types only shows up as a
 * ClassCastException when the runnable executes. Tags outside 0 to 28 all reach the final else
 * branch.
 */
package androidx.camera.core.processing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkSpecKt
import androidx.work.impl.utils.futures.SettableFuture
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFd1fSDK
import com.appsflyer.internal.AFi1kSDK
import com.appsflyer.internal.AFi1pSDK
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.CoreController
import com.moengage.core.internal.LogoutHandler
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.integrations.MoEIntegrationHelper
import com.moengage.core.internal.lifecycle.ActivityLifecycleHandler
import com.moengage.core.internal.logger.RemoteLogManager
import com.moengage.core.internal.model.ActivityMetaData
import com.moengage.core.internal.model.ComplianceType
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.internal.model.logging.RemoteLogSource
import com.moengage.core.internal.user.registration.UserRegistrationHandler
import com.moengage.core.listeners.OnLogoutCompleteListener
import com.moengage.core.listeners.UserDeletionListener
import com.moengage.core.listeners.UserRegistrationListener
import com.moengage.core.model.AppStatus
import com.moengage.core.model.LogoutData
import com.moengage.core.model.user.registration.RegistrationData
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.internal.PushHelper
import java.util.concurrent.ExecutionException

/** Runs one of several deferred callbacks, selected by [a], with the captured [b], [c] and [d]. */
class e(val b: Any, val c: Any, val d: Any, val a: Int) : Runnable {

    /**
     * Fixes the tag to 9 and swaps the last two parameters into place: the AFi1pSDK goes to d and
     * the Runnable to c, the same pairing branch 9 casts them back from.
     */
    constructor(b: AFi1kSDK, d: AFi1pSDK, c: Runnable) : this(b, c, d, 9)

    /**
     * Needed for the generic casts to ArrayList<ExecutionListener> in branch 6 and
     * BiConsumer<String, ConfigContainer> in branch 16, which cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (a) {
            // The j flag is read when the runnable executes, not when it is built, so whichever of
            // c or d runs reflects the processor's state at that moment.
            0 -> if ((b as DefaultSurfaceProcessor).j) {
                (c as Runnable).run()
            } else {
                (d as Runnable).run()
            }
            1 -> (b as SurfaceProcessorNode).a(c as SurfaceEdge, d as Map.Entry<*, *>)
            // Branches 2 and 5 share one shape for the audio and the video dispatcher: the format
            // and reuse evaluation go to the object in the dispatcher's b field.
            2 -> {
                val dispatcher = b as AudioRendererEventListener.EventDispatcher
                dispatcher.b.t(c as Format, d as DecoderReuseEvaluation)
            }
            3 -> {
                // Branches 3 and 4 take the listener from c but its first two arguments from the
                // dispatcher's a and b fields, with d as the payload: an exception here, load data
                // in branch 4.
                val dispatcher = b as DrmSessionEventListener.EventDispatcher
                (c as DrmSessionEventListener).n0(dispatcher.a, dispatcher.b, d as Exception)
            }
            4 -> {
                val dispatcher = b as MediaSourceEventListener.EventDispatcher
                (c as MediaSourceEventListener).P(dispatcher.a, dispatcher.b, d as MediaLoadData)
            }
            5 -> {
                val dispatcher = b as VideoRendererEventListener.EventDispatcher
                dispatcher.b.o(c as Format, d as DecoderReuseEvaluation)
            }
            6 -> {
                val processor = b as Processor
                val future = c as SettableFuture<*>
                val workerWrapper = d as WorkerWrapper
                // get() blocks the thread running this branch until the future finishes.
                var needsReschedule = true
                try {
                    needsReschedule = future.get() as Boolean
                } catch (exception: InterruptedException) {
                    // An interrupted or failed future keeps the default of true
                } catch (exception: ExecutionException) {
                }
                // The lookup, removal and listener loop run under the monitor of processor.k, so
                // they form one step for any other code that synchronizes on that same object.
                synchronized(processor.k) {
                    val id = WorkSpecKt.a(workerWrapper.d)
                    val workSpecId = id.a
                    // Identity comparison: the entry for this id is removed only while it still
                    // maps to this exact wrapper, so a different wrapper registered under the same
                    // id is left in place.
                    if (processor.c(workSpecId) === workerWrapper) {
                        processor.b(workSpecId)
                    }
                    // Every listener is told the id and reschedule flag even when nothing was
                    // removed, and the calls are made while the lock is still held.
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.b(id, needsReschedule)
                    }
                }
            }
            7 -> AFb1vSDK.b(b as AFb1vSDK, c as Context, d as Intent)
            8 -> AFd1fSDK.c(b as AFd1fSDK, c as Throwable, d as String)
            9 -> AFi1kSDK.b(b as AFi1kSDK, d as AFi1pSDK, c as Runnable)
            10 -> {
                val handler = b as CustomTabLoginMethodHandler
                val request = c as LoginClient.Request
                val values = d as Bundle
                // i runs first; on success p gets the values and a null error. A FacebookException
                // from i or from that first p call leads to a second p call with null values and
                // the exception.
                try {
                    handler.i(request, values)
                    handler.p(request, values, null)
                } catch (exception: FacebookException) {
                    handler.p(request, null, exception)
                }
            }
            11 -> {
                val handler = b as NativeAppLoginMethodHandler
                val request = c as LoginClient.Request
                val extras = d as Bundle
                // The FacebookServiceException catch must stay ahead of the FacebookException one
                // because it is the more specific type; its details come from the exception's b
                // field, while the general case passes only the message, with nulls around it.
                try {
                    handler.i(request, extras)
                    handler.q(request, extras)
                } catch (exception: FacebookServiceException) {
                    val requestError = exception.b
                    handler.p(request, requestError.d, requestError.a(), requestError.b.toString())
                } catch (exception: FacebookException) {
                    handler.p(request, null, exception.message, null)
                }
            }
            12 -> SessionManager.b(b as SessionManager, c as Context, d as PerfSession)
            // Branches 13 to 15 differ only in the metric kind: each makes a fresh PerfMetric
            // builder, calls r() before writing the metric into the builder's b message, then
            // hands the builder and the process state to d.
            13 -> {
                val transportManager = b as TransportManager
                val builder = PerfMetric.T()
                builder.r()
                PerfMetric.O(builder.b as PerfMetric, c as GaugeMetric)
                transportManager.d(builder, d as ApplicationProcessState)
            }
            14 -> {
                val transportManager = b as TransportManager
                val builder = PerfMetric.T()
                builder.r()
                PerfMetric.P(builder.b as PerfMetric, c as TraceMetric)
                transportManager.d(builder, d as ApplicationProcessState)
            }
            15 -> {
                val transportManager = b as TransportManager
                val builder = PerfMetric.T()
                builder.r()
                PerfMetric.Q(builder.b as PerfMetric, c as NetworkRequestMetric)
                transportManager.d(builder, d as ApplicationProcessState)
            }
            16 -> (b as BiConsumer<String, ConfigContainer>).accept(c as String, d as ConfigContainer)
            17 -> ComplianceHelper.d(b as ComplianceHelper, c as Context, d as ComplianceType)
            18 -> ComplianceHelper.c(b as ComplianceHelper, c as Context, d as SdkStatus)
            19 -> CoreController.b(b as CoreController, c as Context, d as UserDeletionListener)
            20 -> CoreController.c(b as CoreController, c as Context, d as AppStatus)
            // Branches 17 to 28 forward the three values to a static method of the owning class,
            // but argument order varies: here the listener comes first and the handler last, and
            // in branch 26 the context is last.
            21 -> LogoutHandler.a(b as OnLogoutCompleteListener, c as LogoutData, d as LogoutHandler)
            22 -> ReportsHandler.a(b as ReportsHandler, c as Context, d as ReportSyncTriggerPoint)
            23 -> ReportsManager.d(b as SdkInstance, c as Context, d as ReportSyncTriggerPoint)
            24 -> MoEIntegrationHelper.a(b as MoEIntegrationHelper, c as SdkInstance, d as Map<*, *>)
            25 -> ActivityLifecycleHandler.a(b as ActivityLifecycleHandler, c as Context, d as ActivityMetaData)
            26 -> RemoteLogManager.a(b as SdkInstance, c as RemoteLogSource, d as Context)
            27 -> UserRegistrationHandler.a(b as UserRegistrationHandler, c as UserRegistrationListener, d as RegistrationData)
            28 -> MoEPushHelper.a(b as SdkInstance, c as Context, d as Map<*, *>)
            else -> PushHelper.c(b as SdkInstance, c as Context, d as Intent)
        }
    }
}
