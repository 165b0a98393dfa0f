/*
 * Turns an AppsFlyer deep-link result into a stored screen redirection followed by a restart from
 * the splash. A result counts only when its status is FOUND, it has a deep link object and its
 * deep_link_value names a known screen; any other result is logged and dropped. The redirection
 * goes into the in-memory session holder before openSplash runs, so it is already there when the
 * splash starts.
 */
package deeplink

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.cyvira.android.NostraApplication
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.appsflyer.NostraAppsFlyerHelper
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants

/**
 * AppsFlyer deep-link listener. A found deep link names its screen in deep_link_value and carries
 * the screen's data JSON in deep_link_sub1, as a push message does with screen_name and
 * screen_data; the redirection is stored where a push click stores it and the app restarts from
 * the splash, which hands it on to its screen.
 */
class FooterEventListener(
    private val nostraAppsFlyerHelper: NostraAppsFlyerHelper,
) : DeepLinkListener {

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        if (deepLinkResult.status != DeepLinkResult.Status.FOUND) {
            NostraLogger.log(NostraAppsFlyerHelper.TAG, "Deep link not found: ${deepLinkResult.status} ${deepLinkResult.error}")
            return
        }
        val deepLink = deepLinkResult.deepLink ?: return
        // The match is case-insensitive only through upper-casing: "home" and "Home" would both
        // match an entry named HOME. A value with spaces or any other spelling matches nothing.
        val screenName = deepLink.deepLinkValue?.uppercase()
            ?.let { value -> RedirectionConstants.ScreenName.entries.firstOrNull { it.name == value } }
        if (screenName == null) {
            NostraLogger.log(NostraAppsFlyerHelper.TAG, "Deep link without a known screen: ${deepLink.deepLinkValue}")
            return
        }
        val redirectionDataModel = NostraRedirectionDataModel(
            screenName = screenName,
            data = deepLink.getStringValue(KEY_SCREEN_DATA)
        )
        NostraLogger.log(NostraAppsFlyerHelper.TAG, "Deep link redirection: $redirectionDataModel")

        InMemorySessionDataHolder.setData(
            InMemorySessionDataHolder.DataIdentifier.NOTIFICATION_REDIRECTION_DATA,
            redirectionDataModel
        )
        // The application object is cast to NostraApplication for the restart.
        NostraRedirectionManager.openSplash(NostraAppProvider.getApp() as NostraApplication)
    }

    companion object {
        private const val KEY_SCREEN_DATA = "deep_link_sub1"
    }
}
