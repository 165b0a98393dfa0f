/*
 * Acts on a value picked in a sheet, or on a tapped link, using the state object bound at
 * construction. The picker branches write a country or age into a Compose MutableState, so any
 * screen reading that state sees the new choice. The remaining branch treats state as a Context.
 * It reads the stored region and age from the login preferences, sends a terms-click event to two
 * analytics sinks under one newly generated impression id, and then opens the URL.
 */
package com.selrofen.nostra_login.ui

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.NetworkTypeUtil
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.openUrl

/**
 * Selection callback; [actionType] 0 and 1 store a selected country, 2 stores a selected age,
 * any other value logs the terms click and opens the given link.
 */
class SelectionCallback(
    val state: Any,
    val actionType: Int
) : (Any?) -> Unit {

    /**
     * The casts cannot check the state's type argument, so a state with a different element type
     * accepts the write and fails only where that value is later read as its declared type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (actionType) {
            0 -> {
                val country = argument as CountryData
                (state as MutableState<CountryData?>).value = country

                trackEvent("country_selected", country.code)
            }
            // Same store as type 0, but no event is recorded.
            1 -> { (state as MutableState<CountryData?>).value = argument as CountryData }
            2 -> {
                val selectedAge = argument as Int
                (state as MutableState<Int?>).value = selectedAge

                trackEvent("age_selected", null)
            }
            else -> {
                val url = argument as String

                // The same id is sent with both events below.
                val uuid = NostraAnalyticsManager.generateUuid()

                // A missing region becomes an empty string in both events.
                val countryLoginUser = LoginPreference.getString(
                    sharedPreferences = NostraSharedPreferences.getLoginPreference(),
                    key = "user_region"
                ) ?: ""

                val ageLoginUser = LoginPreference.getUserAge(
                    sharedPreferences = NostraSharedPreferences.getLoginPreference()
                ).toString()

                // This sink gets only the region and the id. The one below also gets age, session
                // id, carrier, network type, manufacturer and the non-login user id.
                NostraAnalyticsManager.superSetAnalyticsManager.addLoginEvent(
                    "terms_and_conditions_click",
                    countryLoginUser,
                    impressionId = uuid
                )

                // The application object is cast to NostraApplication three times, so a different
                // Application type throws here before the URL is opened.
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    eventName = "terms_and_conditions_click",
                    properties = mapOf(
                        "country" to countryLoginUser,
                        "age" to ageLoginUser,
                        "nostra_app_session_id" to (NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(),
                        "impression_id" to uuid,
                        "carrier" to NetworkTypeUtil.getCarrierName(NostraAppProvider.getApp() as NostraApplication),
                        "network_type" to NetworkTypeUtil.getNetworkType(
                            NostraAppProvider.getApp() as NostraApplication
                        ),
                        "oem" to Build.MANUFACTURER,
                        "non_login_user_id" to UserLoginStateManager.getNonLoginUserId()
                    )
                )

                (state as Context).openUrl(url)
            }
        }
    }

}
