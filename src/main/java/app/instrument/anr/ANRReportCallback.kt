/*
 * Reacts to the server's reply to an uploaded batch of reports. Both kinds apply identical success
 * checks. They differ only in whether failures other than JSONException are routed to
 * CrashShieldHandler or escape from onCompleted.
 */
package app.instrument.anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

/**
 * Deletes the files of reports the server accepted; kind 0 runs under the
 * crash shield of [ANRHandler].
 */
class ANRReportCallback(val kind: Int, val validReports: List<*>) : GraphRequest.Callback {
    public override fun onCompleted(response: GraphResponse) {
        when (kind) {
            0 -> {
                // If ANRHandler is already marked as crashing, nothing is checked and nothing is
                // cleared.
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    try {
                        try {
                            // A request error leaves every report untouched.
                            if (response.error == null) {
                                var success: Boolean
                                // A missing JSON body counts as failure. A body without a boolean
                                // success key makes getBoolean throw JSONException, which is
                                // swallowed, so again nothing is cleared.
                                if (response.jsonObject != null) {
                                    success = response.jsonObject!!.getBoolean("success")
                                } else {
                                    success = false
                                }
                                if (success) {
                                    // Each element must be InstrumentData. Any other element
                                    // throws ClassCastException, which goes to handleThrowable
                                    // after the earlier elements were already cleared.
                                    for (instrumentData in validReports) {
                                        (instrumentData as InstrumentData).clear()
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, ANRHandler::class.java)
                    }
                }
                return
            }
            else -> {
                // Without the shield, a ClassCastException from a non-InstrumentData element
                // propagates out of onCompleted.
                try {
                    if (response.error == null) {
                        var success: Boolean
                        if (response.jsonObject != null) {
                            success = response.jsonObject!!.getBoolean("success")
                        } else {
                            success = false
                        }
                        if (success) {
                            for (instrumentData in validReports) {
                                (instrumentData as InstrumentData).clear()
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
                return
            }
        }
    }
}
