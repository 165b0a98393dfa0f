/*
 * Handles the reply to an upload of instrument or error reports. It clears them only when the
 * response carries no error and its JSON holds success set to true. Any other outcome leaves the
 * data as it was.
 */
package app.instrument.reports

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

/**
 * Deletes the files of reports the server accepted: kind 0 holds a single
 * [InstrumentData], any other kind a list of [ErrorReportData].
 */
class InstrumentReportCallback(val payload: Any?, val kind: Int) : GraphRequest.Callback {
    public override fun onCompleted(response: GraphResponse) {
        when (kind) {
            0 -> {
                // This cast sits outside the try, so a payload of the wrong type throws
                // ClassCastException straight out of onCompleted.
                val instrumentData = payload as InstrumentData
                try {
                    if (response.error == null) {
                        var success: Boolean
                        // A missing body means failure. A missing or non-boolean success key
                        // throws JSONException, caught below, and the data stays uncleared.
                        if (response.jsonObject != null) {
                            success = response.jsonObject!!.getBoolean("success")
                        } else {
                            success = false
                        }
                        if (success) {
                            instrumentData.clear()
                        }
                    }
                } catch (e: JSONException) {
                }
            }
            else -> {
                // The payload must be an ArrayList, not just any List. Its elements are cast one
                // at a time, so a wrong element stops clearing partway, with earlier reports
                // already cleared and the exception escaping.
                val validReports = payload as ArrayList<*>
                try {
                    if (response.error == null) {
                        var success: Boolean
                        if (response.jsonObject != null) {
                            success = response.jsonObject!!.getBoolean("success")
                        } else {
                            success = false
                        }
                        if (success) {
                            for (report in validReports) {
                                (report as ErrorReportData).clear()
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
