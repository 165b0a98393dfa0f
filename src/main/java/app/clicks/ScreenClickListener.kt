/*
 * Carries out one screen action per click: the constructor fixes a payload and an integer type,
 * and onClick casts the payload to the class that the type expects and then calls a method on it.
 * The listener holds only these two values, so it carries nothing from one click to the next. Each
 * caller must pair a type constant with a payload of the matching class, or the cast throws a
 * ClassCastException when the view is clicked.
 */
package app.clicks

import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.chat.presentation.conversation.ui.FullScreenChatMediaDataLoader
import com.cyvira.common.utils.openUrl
import com.cyvira.common.utils.openUrl
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenImageActivity
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenVideoActivity
import com.cyvira.play.gamedetails.fullscreen.presentation.ui.GameFullScreenCallback

/**
 * Click listener shared by several screens: [type] selects what is done with [payload].
 * Any type without its own constant invokes [payload] as a `Function0`.
 */
class ScreenClickListener(val payload: Any, val type: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        // Each constant from 0 to 14 has its own branch, and any other value falls through to the
        // else branch. A plain lambda can therefore be passed with any unused type number.
        when (type) {
            // The edit callback runs before the dialog is dismissed, and the hosting activity is
            // finished last. The safe calls skip a missing callback or a null activity without
            // failing.
            TYPE_GROUP_SUCCESS_DIALOG -> {
                val d = payload as com.cyvira.chat.group.presentation.ui.dialogs.GroupCreationSuccessDialog
                d.editGroupFunction?.invoke()
                d.dismiss()
                d.activity?.finish()
            }

            TYPE_ADD_PARTICIPANT -> {
                val b = payload as com.cyvira.chat.databinding.ItemSendPostRecommendationBinding
                // A click anywhere on the row flips the checkbox, so the row and the box share one
                // selected state. For example, an unchecked box becomes checked and a second click
                // clears it.
                b.selectCheckBox.isChecked = !b.selectCheckBox.isChecked
            }

            TYPE_PROFILE_HOME_TAB -> (payload as com.google.android.material.tabs.TabLayout.Tab).select()
            TYPE_PICTURE_FULL_SCREEN -> (payload as com.cyvira.userprofilev2.profilehome.presentation.ProfilePictureFullScreenFragment)
                .findNavController().navigateUp()

            TYPE_SELECT_COUNTRY_DIALOG -> (payload as com.selrofen.nostra_login.compliancelogin.SelectCountryBottomSheetFragment).dismiss()
            // The cast is the only work done here, so a payload of another class still throws.
            TYPE_CALENDAR_TOGGLE -> {
                // MaterialDatePicker's own header toggle between calendar and text input: the
                // confirm button, the toggle button and the input mode it switched are private to
                // the Material library, which handles this click itself.
                payload as MaterialDatePicker<*>
            }

            TYPE_LOADING_VIEW -> (payload as FullScreenChatMediaDataLoader).invoke()
            TYPE_SELECT_STATE_DIALOG -> (payload as com.cyvira.community.presentation.ui.compliance.SelectStateBottomSheetFragment).dismiss()
            TYPE_EXPLORE_COMMUNITIES_BACK -> (payload as com.cyvira.community.presentation.ui.exploreCommunities.ExploreCommunitiesActivity)
                .onBackPressedDispatcher.onBackPressed()

            TYPE_MORE_APPS_APP -> {
                val url = (payload as com.cyvira.community.data.model.post.MoreAppSuggestion).appUrl
                // A null appUrl makes the click do nothing. The URL is opened with the clicked
                // view's context, not the payload's.
                if (url != null) v.context.openUrl(url)
            }

            TYPE_FULLSCREEN_IMAGE -> {
                // Only clicks from the view with this id toggle the overlay, and clicks from any
                // other view sharing this listener are ignored.
                if (v.id == 2131362327) {
                    val activity = payload as FullScreenImageActivity
                    // Each click flips the flag, so two clicks restore the first state.
                    // updateOverlayVisibility must run after the flip so it shows the new value.
                    activity.areControlsVisible = !activity.areControlsVisible
                    activity.updateOverlayVisibility()
                }
            }

            // The mute state is flipped first, then the icon is refreshed, then analytics are
            // logged, so is_volume_muted reports the new state. For example, a player that was
            // muted before the click reports false, and with no player the value is null.
            TYPE_VIDEO_PLAYER_TOGGLE -> {
                val activity = payload as FullScreenVideoActivity
                val player = activity.player
                if (player != null) {
                    // With no player the mute state is left alone, but the mute icon is still
                    // refreshed.
                    player.setMuted(!player.isMuted())
                }
                activity.updatePlayPauseIcon()
                // No event is sent when screenData or its post is null.
                val post = activity.screenData?.post
                if (post != null) {
                    val metaData = post.metaData
                    NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                        "post_video_volume_change",
                        mapOf(
                            "screen_name" to "fullscreen_video",
                            "is_volume_muted" to activity.player?.isMuted(),
                            "post_id" to post.postId,
                            "post_type" to post.postType,
                            "community_id" to metaData.communityId,
                            "group_id" to metaData.groupId,
                            "thread_id" to metaData.threadId,
                        ),
                    )
                }
            }

            TYPE_GAME_FULLSCREEN_WEBVIEW -> (payload as GameFullScreenCallback<*>).invoke()
            TYPE_BLOCKED_USERS_BACK -> (payload as com.cyvira.userprofilev2.settings.presentation.blockedUsers.BlockedUsersActivity)
                .onBackPressedDispatcher.onBackPressed()

            TYPE_LINK_PREVIEW -> {
                val u = (payload as com.cyvira.community.data.model.post.LinkData).linkUrl
                // This follows the same rule as the more-apps case: a null linkUrl is ignored, and
                // the view's context opens the link.
                if (u != null) v.context.openUrl(u)
            }

            else -> (payload as Function0<Unit>).invoke()
        }
    }

    /**
     * Each constant selects one branch of the when. Values must stay distinct, because with
     * duplicates only the first matching branch would ever run.
     */
    companion object {
        const val TYPE_GROUP_SUCCESS_DIALOG = 0
        const val TYPE_ADD_PARTICIPANT = 1
        const val TYPE_PROFILE_HOME_TAB = 2
        const val TYPE_PICTURE_FULL_SCREEN = 3
        const val TYPE_SELECT_COUNTRY_DIALOG = 4
        const val TYPE_CALENDAR_TOGGLE = 5
        const val TYPE_LOADING_VIEW = 6
        const val TYPE_SELECT_STATE_DIALOG = 7
        const val TYPE_EXPLORE_COMMUNITIES_BACK = 8
        const val TYPE_MORE_APPS_APP = 9
        const val TYPE_FULLSCREEN_IMAGE = 10
        const val TYPE_VIDEO_PLAYER_TOGGLE = 11
        const val TYPE_GAME_FULLSCREEN_WEBVIEW = 12
        const val TYPE_BLOCKED_USERS_BACK = 13
        const val TYPE_LINK_PREVIEW = 14
    }
}
