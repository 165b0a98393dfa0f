package com.cyvira.analytics

import com.cyvira.analytics.amplitude.AmplitudeAnalytics
import com.cyvira.analytics.appsflyer.AppsflyerAnalytics
import com.cyvira.analytics.firebase.NostraFirebaseAnalytics
import com.cyvira.superset.NostraSuperSetAnalyticsManager
import java.util.UUID

object NostraAnalyticsManager {
    //SDKs
    val amplitudeAnalytics : AmplitudeAnalytics = AmplitudeAnalytics()
    val firebaseAnalytics : NostraFirebaseAnalytics = NostraFirebaseAnalytics()
    /**
     * Shared through getInstance rather than built here, unlike the other SDK wrappers.
     */
    val superSetAnalyticsManager: NostraSuperSetAnalyticsManager = NostraSuperSetAnalyticsManager.getInstance()
    val appsflyerAnalytics : AppsflyerAnalytics = AppsflyerAnalytics()

    /**
     * Handed to the common module's login state so it can reach analytics without depending on
     * this module.
     */
    val analyticsModuleDependencyInversion: NostraAnalyticsManagerAnalyticsModuleDependencyInversion =
        NostraAnalyticsManagerAnalyticsModuleDependencyInversion()

    /**
     * Sends one event to every SDK sink (Amplitude, Firebase and AppsFlyer); each adds its own
     * corrected timestamp.
     */
    fun trackEvent(
        eventName: String,
        properties: Map<String, Any?> = emptyMap(),
        identityProperties: Map<String, Any?> = emptyMap()
    ) {
        amplitudeAnalytics.trackEvent(eventName, properties, identityProperties)
        firebaseAnalytics.trackEvent(eventName, properties, identityProperties)
        appsflyerAnalytics.trackEvent(eventName, properties, identityProperties)
    }

    fun generateUuid(): String {
        // Random version 4 UUID, so each call returns a new value.
        val uuid = UUID.randomUUID().toString()
        return uuid
    }
}
