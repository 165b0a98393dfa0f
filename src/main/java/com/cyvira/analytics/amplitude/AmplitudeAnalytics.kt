/*
 * Forwards events to an Amplitude client held in a nullable field. Identity properties are sent
 * first as one Identify with null values dropped. The event is then tracked, and a corrected
 * timestamp string is added only when the event has properties. Until amplitude is assigned, every
 * call does nothing.
 */
package com.cyvira.analytics.amplitude

import com.amplitude.android.Amplitude
import com.amplitude.core.events.Identify
import com.cyvira.analytics.INostraAnalytics
import com.cyvira.common.utils.time.NostraTimeManager

class AmplitudeAnalytics: INostraAnalytics {
    /**
     * Stays null until assigned from outside, and every use goes through a safe call.
     */
    var amplitude: Amplitude? = null

    fun setUserId(userId: String?) {
        amplitude?.setUserId(userId)
    }

    override fun trackEvent(
        eventName: String,
        properties: Map<String, Any?>,
        identityProperties: Map<String,Any?>
    ) {

        if (identityProperties.isNotEmpty() && amplitude != null){
            val identify = Identify()

            for (identifyProperty in identityProperties){
                // Null values are skipped rather than set on the Identify.
                identifyProperty.value?.let { identify.set(identifyProperty.key, it) }
            }

            amplitude?.identify(identify)
        }

        if (properties.isNotEmpty()) {
            // Adding the timestamp to a copy leaves the caller's map unchanged; a timestamp key
            // passed by the caller is overwritten.
            val propertiesList = properties.toMutableMap()
            propertiesList["timestamp"] = NostraTimeManager.getCorrectedTimeMillis().toString()
            amplitude?.track(eventName, propertiesList)
        } else amplitude?.track(eventName)
    }
}
