/*
 * Gives one Runnable class two unrelated jobs, chosen by kind, with target cast to the type each
 * job needs when run executes. The view scan walks the view hierarchy and attaches a listener only
 * to views that pass both the sensitivity check and the text-length check.
 */
package app.cyvarix

import android.app.Activity
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.JobSupport

/**
 * Kind 0 acts on a wrapped job; any other kind attaches click listeners to the
 * text-bearing clickable views of the activity watched by a [ViewObserver].
 */
class ViewScanTask(val target: Any?, val kind: Int) : Runnable {
    public override fun run() {
        when (kind) {
            0 -> {
                val support: JobSupport = target as JobImpl
                support.l(null)
                return
            }
            else -> {
                val observer: ViewObserver = target as ViewObserver
                // When the crash shield already marks ViewObserver as crashing, the whole scan is
                // skipped.
                if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
                    // The inner catch silently swallows every Exception, so only Errors and other
                    // non-Exception throwables reach handleThrowable.
                    try {
                        try {
                            val parentView = AppEventUtility.b(observer.a.get() as Activity?)
                            // The activity is read a second time, and both reads must be non-null,
                            // so a missing activity ends the scan without attaching anything.
                            val mainView = observer.a.get() as Activity?
                            if (parentView != null && mainView != null) {
                                for (view in SuggestedEventViewHierarchy.a(parentView)) {
                                    if (!SensitiveUserDataUtils.a(view)) {
                                        val text = SuggestedEventViewHierarchy.d(view)
                                        // Only text of 1 to 300 characters qualifies: an empty
                                        // label or a 301-character one gets no listener.
                                        if ((text.length <= 0) || (text.length > 300)) {
                                        } else {
                                            val activityName = mainView.getLocalClassName()
                                            ViewOnClickListener.Companion.b(view, parentView, activityName)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, ViewObserver::class.java)
                    }
                }
                return
            }
        }
    }
}
