/*
 * Sends an event to Firebase as a bundle of strings: a corrected timestamp, then each property,
 * then each identity property, so a later entry with the same key overwrites an earlier one.
 */
package com.cyvira.analytics.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyvira.analytics.INostraAnalytics
import com.cyvira.common.utils.time.NostraTimeManager

class NostraFirebaseAnalytics : INostraAnalytics {
    var firebaseAnalytics: FirebaseAnalytics? = null

    override fun trackEvent(
        eventName: String,
        properties: Map<String, Any?>,
        identityProperties: Map<String, Any?>
    ) {
        val bundle = Bundle()

        bundle.putString("timestamp", NostraTimeManager.getCorrectedTimeMillis().toString())

        properties.forEach {
            // A null value is stored as the string "null".
            bundle.putString(
                it.key, it.value.toString()
            )
        }

        identityProperties.forEach {
            bundle.putString(it.key, it.value.toString())
        }

        // Nothing is logged while firebaseAnalytics is unassigned.
        firebaseAnalytics?.logEvent(eventName, bundle)
    }
}
