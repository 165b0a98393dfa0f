/*
 * Turns a click on a notification id into an analytics event followed by a redirection from the
 * given activity. The constructor id picks the branch once per instance, and invoke receives the
 * clicked id, so one instance can serve every row of its kind. Because it is a (String) -> Unit,
 * it can be passed straight to a callback parameter.
 */
package com.cyvira.community.presentation.ui.notifications

import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.appsflyer.models.PostDetailsRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.network.utils.ObjectSerializer

// Handler 0 opens the clicked user's profile; any other value opens the clicked post's details.
class NotificationClickHandler(
    private val activity: NotificationsActivity,
    private val id: Int,
) : (String) -> Unit {
    /**
     * The parameter shadows the property. Here this.id is the branch selector, and the bare id is
     * the clicked user or post id.
     */
    override fun invoke(id: String) {
        when (this.id) {
            0 -> {
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "user_profile_click",
                    mapOf("screen_name" to "community_feed", "other_user_id" to id),
                )
                NostraRedirectionManager.openProfile(
                    activity,
                    NostraRedirectionDataModel(
                        screenName = ScreenName.USER_PROFILE,
                        data = id,
                    ),
                )
            }
            else -> {
                // This event carries the signed-in user's id, not the clicked post id.
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "notification_item_click",
                    mapOf("user_id" to UserLoginStateManager.getUserId(), "screen_name" to "notification"),
                )
                // Post details takes a serialized model rather than a bare id. The clicked id is
                // set as postId and encoded as JSON with the shared serializer.
                NostraRedirectionManager.openPostDetails(
                    activity,
                    NostraRedirectionDataModel(
                        screenName = ScreenName.POST_DETAILS,
                        data = ObjectSerializer.json.encodeToString(
                            PostDetailsRedirectionDataModel.serializer(),
                            PostDetailsRedirectionDataModel(postId = id),
                        ),
                    ),
                )
            }
        }
    }
}
