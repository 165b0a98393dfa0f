/*
 * Logs each event to the AppsFlyer singleton with the app object from NostraAppProvider, and
 * ignores identity properties. Non-empty properties get a corrected timestamp string and lose
 * their null values before sending. An empty map is sent as an empty HashMap with no timestamp.
 */
package com.cyvira.analytics.appsflyer

import com.appsflyer.AppsFlyerLib
import com.cyvira.analytics.INostraAnalytics
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.utils.time.NostraTimeManager

class AppsflyerAnalytics: INostraAnalytics {
    override fun trackEvent(
        eventName: String,
        properties: Map<String, Any?>,
        identityProperties: Map<String,Any?>
    ) {
        if (properties.isNotEmpty()) {
            val propertiesList = properties.toMutableMap()
            propertiesList["timestamp"] = NostraTimeManager.getCorrectedTimeMillis().toString()
            // The logEvent call receives only non-null values, so {a=1, b=null} is sent as {a=1,
            // timestamp=…}.
            val nonNullMap: MutableMap<String, Any> = HashMap()

            for ((key, value) in propertiesList) {
                if (value != null) {
                    nonNullMap[key] = value
                }
            }
            // The cast throws if the provider's app is not a NostraApplication.
            AppsFlyerLib.getInstance().logEvent(NostraAppProvider.getApp() as NostraApplication, eventName, nonNullMap)
        } else AppsFlyerLib.getInstance().logEvent(NostraAppProvider.getApp() as NostraApplication, eventName, HashMap())
    }
}
