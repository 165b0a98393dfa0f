/*
 * Sends login-screen analytics events to the superSet, amplitude and appsflyer trackers from
 * background coroutines, so callers return at once. Each public method launches one coroutine on
 * the scope shared by the whole helper. That coroutine makes a fresh impression id and reads the
 * stored region (and, except for guest login, the guest flag) from login preferences. It then
 * builds a separate property map for each tracker it calls. Within one call the same impression id
 * and region go to every tracker, so its events can be matched across services. Any Exception
 * thrown along the way is reported to Sentry instead of reaching the caller, and events from
 * separate calls have no fixed arrival order.
 */
package com.selrofen.nostra_login.ui

import android.os.Build

import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.session.SessionHelper
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.NetworkTypeUtil
import com.cyvira.common.utils.UserLoginStateManager

import io.sentry.Sentry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuthActivityAnalyticsHelper {

    /**
     * Parent of every coroutine launched here; nothing in this class cancels it, so each launched
     * event keeps running after the method returns.
     */
    private val job = Job()
    /**
     * Default dispatcher keeps preference reads and tracker calls off the main thread. Because the
     * parent is a plain Job, not a supervisor, a child failing with an uncaught exception would
     * cancel it and make every later launch do nothing, which is why each body catches Exception.
     */
    private val scope = CoroutineScope(job + Dispatchers.Default)

    /**
     * Guest-login tap: sends one superSet event and one amplitude event, but no appsflyer event.
     */
    fun addAnalyticsForGuestLogin() {
        scope.launch {
            try {
                val impressionId = NostraAnalyticsManager.generateUuid()
                // A missing "user_region" becomes an empty string, so country is never null in the
                // maps below.
                val region =
                    LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "user_region")
                        ?: ""

                // The fourth positional argument is the login method literal, whereas the consent
                // and landing calls pass additionalData by name.
                NostraAnalyticsManager.superSetAnalyticsManager.addLoginEvent(
                    "guest_login_clicked",
                    region, impressionId, "guest_login"
                )

                // The session id is null when sessionHelper is null. Each NostraApplication cast
                // throws ClassCastException for any other app type, which the catch turns into a
                // Sentry report, skipping the amplitude event while the superSet one stays sent.
                // This map has no impression_id.
                val properties = mutableMapOf(
                    "country" to region,
                    "nostra_app_session_id" to (NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(
                        SessionHelper.SessionType.APP_SESSION
                    ),
                    "carrier" to NetworkTypeUtil.getCarrierName(NostraAppProvider.getApp() as NostraApplication),
                    "network_type" to NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
                    "oem" to Build.MANUFACTURER, // Get the device's manufacturer
                    "non_login_user_id" to UserLoginStateManager.getNonLoginUserId(),
                    "login_method" to "guest_login"
                )

                NostraAnalyticsManager.amplitudeAnalytics.trackEvent("guest_login_clicked", properties)

            } catch (e: Exception) {
                // Only Exception subclasses are caught; events sent before the failing step are
                // not undone.
                Sentry.captureException(e)
            }
        }
    }

    /**
     * Consent tap: sends the checkbox state to superSet and amplitude, and the common fields to
     * appsflyer.
     */
    fun addAnalyticsForUserClickedOnAgreeConsent(tncCheckboxEnabled: Boolean) {
        scope.launch {
            try {
                val impressionId = NostraAnalyticsManager.generateUuid()
                val region = LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "user_region") ?: ""
                val isGuestLogin = LoginPreference.getBoolean(NostraSharedPreferences.getLoginPreference(), "is_guest_login")
                // superSet gets the flag as the string "true" or "false" inside additionalData.
                NostraAnalyticsManager.superSetAnalyticsManager.addLoginEvent("login_agree_clicked", region, impressionId, additionalData = mapOf(
                    "tnc_checkbox_enabled" to tncCheckboxEnabled.toString()
                ))
                // amplitude gets the Boolean itself, so this map mixes String?, Boolean and
                // nullable values and is typed Map<String, Any?>.
                val properties = mutableMapOf(
                    "country" to region,
                    "nostra_app_session_id" to (NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(SessionHelper.SessionType.APP_SESSION),
                    "impression_id" to impressionId,
                    "tnc_checkbox_enabled" to tncCheckboxEnabled,
                    "carrier" to NetworkTypeUtil.getCarrierName(NostraAppProvider.getApp() as NostraApplication),
                    "network_type" to NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
                    "oem" to Build.MANUFACTURER,
                    "non_login_user_id" to UserLoginStateManager.getNonLoginUserId(),
                    "is_guest_login" to isGuestLogin
                )
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent("login_agree_clicked", properties)

                // Built fresh rather than copied from properties; it carries the same fields
                // except tnc_checkbox_enabled.
                val afProperties = mutableMapOf(
                    "country" to region,
                    "nostra_app_session_id" to (NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(SessionHelper.SessionType.APP_SESSION),
                    "impression_id" to impressionId,
                    "carrier" to NetworkTypeUtil.getCarrierName(NostraAppProvider.getApp() as NostraApplication),
                    "network_type" to NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
                    "oem" to Build.MANUFACTURER,
                    "non_login_user_id" to UserLoginStateManager.getNonLoginUserId(),
                    "is_guest_login" to isGuestLogin
                )
                NostraAnalyticsManager.appsflyerAnalytics.trackEvent("login_agree_clicked", afProperties)

            } catch (e: Exception) {
                Sentry.captureException(e)
            }
        }
    }

    /**
     * Login screen shown: sourceDetails reaches superSet and amplitude but not appsflyer.
     */
    fun addAnalyticsForLoginPageLanded(sourceDetails: Map<String, String>) {
        scope.launch {
            try {
                val impressionId = NostraAnalyticsManager.generateUuid()
                val region = LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "user_region") ?: ""
                val isGuestLogin = LoginPreference.getBoolean(NostraSharedPreferences.getLoginPreference(), "is_guest_login")
                // The caller's whole sourceDetails map is passed unchanged as additionalData.
                NostraAnalyticsManager.superSetAnalyticsManager.addLoginEvent(
                    "screen_shown_login_home",
                    region, impressionId, additionalData = sourceDetails
                )

                // amplitude gets sourceDetails flattened through Map.toString, so mapOf("source"
                // to "push") arrives as "{source=push}", and an empty map arrives as "{}".
                val properties = mutableMapOf(
                    "country" to region,
                    "nostra_app_session_id" to (NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(
                        SessionHelper.SessionType.APP_SESSION
                    ),
                    "impression_id" to impressionId,
                    "carrier" to NetworkTypeUtil.getCarrierName(NostraAppProvider.getApp() as NostraApplication),
                    "network_type" to NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
                    "oem" to Build.MANUFACTURER, // Get the device's manufacturer
                    "source_details" to sourceDetails.toString(),
                    "non_login_user_id" to UserLoginStateManager.getNonLoginUserId(),
                    "is_guest_login" to isGuestLogin,
                )

                NostraAnalyticsManager.amplitudeAnalytics.trackEvent("screen_shown_login_home", properties)

                // Same fields as the amplitude map minus source_details.
                val afProperties = mutableMapOf(
                    "country" to region,
                    "nostra_app_session_id" to (NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(
                        SessionHelper.SessionType.APP_SESSION
                    ),
                    "impression_id" to impressionId,
                    "carrier" to NetworkTypeUtil.getCarrierName(NostraAppProvider.getApp() as NostraApplication),
                    "network_type" to NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
                    "oem" to Build.MANUFACTURER, // Get the device's manufacturer
                    "non_login_user_id" to UserLoginStateManager.getNonLoginUserId(),
                    "is_guest_login" to isGuestLogin,
                )
                NostraAnalyticsManager.appsflyerAnalytics.trackEvent("screen_shown_login_home", afProperties)
            } catch (e: Exception) {
                Sentry.captureException(e)
            }
        }
    }

    /**
     * Login attempt with the chosen method. Unlike the other methods, the amplitude event is sent
     * before the superSet one, so a failure while building the map stops both.
     */
    fun addAnalyticsForLoginAttempt(loginMethod: String) {
        scope.launch {
            try {
                val impressionId = NostraAnalyticsManager.generateUuid()
                val region = LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "user_region") ?: ""
                val isGuestLogin = LoginPreference.getBoolean(NostraSharedPreferences.getLoginPreference(), "is_guest_login")

                // Only this map carries screen_name and login_method; the appsflyer map below
                // leaves them out.
                val properties = mutableMapOf(
                    "screen_name" to "login",
                    "login_method" to loginMethod,
                    "country" to region,
                    "nostra_app_session_id" to (NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(
                        SessionHelper.SessionType.APP_SESSION
                    ),
                    "impression_id" to impressionId,
                    "carrier" to NetworkTypeUtil.getCarrierName(NostraAppProvider.getApp() as NostraApplication),
                    "network_type" to NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
                    "oem" to Build.MANUFACTURER,
                    "non_login_user_id" to UserLoginStateManager.getNonLoginUserId(),
                    "is_guest_login" to isGuestLogin
                )
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent("login_attempted", properties)
                // loginMethod goes in the fourth positional slot, as the literal does in guest
                // login.
                NostraAnalyticsManager.superSetAnalyticsManager.addLoginEvent(
                    "login_attempted",
                    region, impressionId, loginMethod
                )
                // appsflyer gets the common fields only: country, session, impression id, carrier,
                // network type, oem, non-login user id and guest flag.
                val afProperties = mutableMapOf(
                    "country" to region,
                    "nostra_app_session_id" to (NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(
                        SessionHelper.SessionType.APP_SESSION
                    ),
                    "impression_id" to impressionId,
                    "carrier" to NetworkTypeUtil.getCarrierName(NostraAppProvider.getApp() as NostraApplication),
                    "network_type" to NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
                    "oem" to Build.MANUFACTURER,
                    "non_login_user_id" to UserLoginStateManager.getNonLoginUserId(),
                    "is_guest_login" to isGuestLogin
                )
                NostraAnalyticsManager.appsflyerAnalytics.trackEvent("login_attempted", afProperties)

            } catch (e: Exception) {
                Sentry.captureException(e)
            }
        }
    }
}
