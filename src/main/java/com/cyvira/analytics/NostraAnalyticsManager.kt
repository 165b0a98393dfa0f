package com.cyvira.analytics

import com.cyvira.analytics.amplitude.AmplitudeAnalytics
import com.cyvira.analytics.appsflyer.AppsflyerAnalytics
import com.cyvira.analytics.firebase.NostraFirebaseAnalytics
import com.cyvira.superset.NostraSuperSetAnalyticsManager
import java.util.UUID

object NostraAnalyticsManager {
    //SDKs
    private val amplitudeAnalytics : AmplitudeAnalytics = AmplitudeAnalytics()
    private val firebaseAnalytics : NostraFirebaseAnalytics = NostraFirebaseAnalytics()
    /**
     * Shared through getInstance rather than built here, unlike the other SDK wrappers.
     */
    val superSetAnalyticsManager: NostraSuperSetAnalyticsManager = NostraSuperSetAnalyticsManager.getInstance()
    val appsflyerAnalytics : AppsflyerAnalytics = AppsflyerAnalytics()

    fun generateUuid(): String {
        // Random version 4 UUID, so each call returns a new value.
        val uuid = UUID.randomUUID().toString()
        return uuid
    }
}
