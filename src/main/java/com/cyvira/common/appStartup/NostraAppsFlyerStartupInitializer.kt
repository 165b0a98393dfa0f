/*
 * Configures and starts the AppsFlyer SDK at app startup through androidx.startup. create sets the
 * customer ID, attaches extra data, registers a deep-link listener, and then calls init and start.
 * The extra data comes from login preferences, the app version and the current app session ID.
 * Every application lookup through NostraAppProvider is cast to NostraApplication.
 */
package com.cyvira.common.appStartup

import android.content.Context
import androidx.startup.Initializer
import com.appsflyer.AppsFlyerLib
import com.cyvira.android.NostraApplication
import com.cyvira.common.R
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.appsflyer.NostraAppsFlyerHelper
import com.cyvira.common.session.SessionHelper
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.AppVersionUtils
import com.cyvira.common.utils.UserLoginStateManager
import deeplink.FooterEventListener

internal class NostraAppsFlyerStartupInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val nostraAppsFlyerHelper = NostraAppsFlyerHelper()

        val appsFlyerInstance = AppsFlyerLib.getInstance()
        // The customer user ID is set only for logged-in users; guests are identified by the
        // stored non-login ID in the extra data instead.
        if (UserLoginStateManager.isLoggedIn()) {
            appsFlyerInstance.setCustomerUserId(UserLoginStateManager.getUserId())
        }
        // A zero gap means launches are not merged into one session because they happen close
        // together.
        appsFlyerInstance.setMinTimeBetweenSessions(0)

        // If no non-login ID is stored, an empty string is sent.
        val nonLoggedInUserId =
            NostraSharedPreferences.getLoginPreference()
                .getString("non_login_local_user_id", "").orEmpty()
        val isGuestLogin = NostraSharedPreferences.getLoginPreference().getIsGuestLogin()

        // This is null when the application has no session helper, and the map then carries a null
        // session ID.
        val sessionId = (NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(
            SessionHelper.SessionType.APP_SESSION,
        )
        val appsFlyerData = mapOf(
            "app_version_code" to AppVersionUtils.getAppVersionCode(),

            "build_type" to "release",
            "is_prod" to true,

            "non_login_user_id" to nonLoggedInUserId,
            "is_guest_login" to isGuestLogin,
            "nostra_app_session_id" to sessionId,
        )
        appsFlyerInstance.setAdditionalData(appsFlyerData)

        // The listener is subscribed before init and start, so it is in place when the SDK starts.
        appsFlyerInstance.subscribeForDeepLink(
            FooterEventListener(
                nostraAppsFlyerHelper,
            ),
        )

        val appsFlyerDevKey = (NostraAppProvider.getApp() as NostraApplication).getString(R.string.nostra_af_dev_key)

        appsFlyerInstance.init(
            appsFlyerDevKey,
            null,
            (NostraAppProvider.getApp() as NostraApplication),
        )
        appsFlyerInstance.start(NostraAppProvider.getApp() as NostraApplication)
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
