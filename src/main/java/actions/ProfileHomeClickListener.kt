/*
 * Handles clicks for the profile home screen, where actionId, fixed at construction, decides what
 * a click does. The choices are reloading the profile, opening the avatar, showing an options
 * popup, starting a chat, closing the screen, opening Instagram, Facebook or Discord, unblocking
 * the user, or opening AI looks. Each branch reads the fragment's profile view model state at
 * click time, not when the listener is created. Any id outside 0 to 8 falls to the AI looks
 * branch.
 */
package actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.surface_art.AiLooksActivityArgs
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.profilehome.presentation.ProfileHomeFragment
import com.cyvira.userprofilev2.utils.ProfileAction
import com.cyvira.userprofilev2.utils.ProfileMenuItem
import com.cyvira.userprofilev2.utils.ProfilePopupMenu

/**
 * One instance is made for each clickable view; two views given the same actionId behave the same
 * way.
 */
class ProfileHomeClickListener(
    val fragment: ProfileHomeFragment,
    val actionId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val userId = fragment.getUserId()
                // With a null user id the click does nothing, so no reload is attempted.
                if (userId != null) {
                    fragment.getProfileInfoViewModel().fetchProfileInfo(userId)
                }
            }
            1 -> {
                val navController = fragment.findNavController()
                // The avatar is read when the click happens and may be null; the destination
                // receives it under the key "url".
                val url = fragment.getProfileInfoViewModel().state.value.avatar
                navController.navigate(
                    R.id.action_from_user_profile_to_display_dp,
                    bundleOf("url" to url)
                )
            }
            2 -> {
                val userId = fragment.getUserId() ?: ""
                // A missing or empty id counts as the viewer's own profile. For example, an empty
                // id gives edit, share and settings.
                val isMyProfile = userId.isEmpty() || UserLoginStateManager.isCurrentUser(userId)

                val actions = if (isMyProfile) {
                    listOf(ProfileAction.EDIT_PROFILE, ProfileAction.SHARE_PROFILE, ProfileAction.SETTINGS)
                } else {
                    // listOfNotNull drops the null entry, so with blocking disabled the menu is
                    // report and share only.
                    listOfNotNull(
                        ProfileAction.REPORT_PROFILE,
                        if (fragment.getProfileInfoViewModel().state.value.isUserBlockingEnabled) {
                            ProfileAction.BLOCK_PROFILE
                        } else {
                            null
                        },
                        ProfileAction.SHARE_PROFILE
                    )
                }

                val popupWindow: PopupWindow? = ProfilePopupMenu(
                    view,
                    actions.map { action ->
                        when (action) {
                            ProfileAction.EDIT_PROFILE -> ProfileMenuItem.EDIT_PROFILE
                            ProfileAction.SHARE_PROFILE -> ProfileMenuItem.SHARE_PROFILE
                            ProfileAction.REPORT_PROFILE -> ProfileMenuItem.REPORT_PROFILE
                            ProfileAction.SETTINGS -> ProfileMenuItem.SETTINGS
                            ProfileAction.SAVED_POSTS -> ProfileMenuItem.SAVED_POSTS
                            ProfileAction.BLOCK_PROFILE -> ProfileMenuItem.BLOCK_PROFILE
                        }
                    },
                    { fragment.handleAction(it) }
                ).popupWindow
                // When no window is created nothing is shown; otherwise it drops below the view,
                // moved 300 px left and aligned to its end.
                popupWindow?.showAsDropDown(view, -300, 0, Gravity.END)
            }
            3 -> {
                val chatUserId = fragment.getProfileInfoViewModel().state.value.chatUserId
                // TextUtils.isEmpty is true for both null and "", so the !! below cannot throw.
                if (!TextUtils.isEmpty(chatUserId)) {
                    fragment.getProfileInfoViewModel().findConversationDetails(
                        chatUserId!!,
                        ActionDispatcher(fragment, 0)
                    )
                } else {
                    // A missing chat id is logged and shown to the user as a toast instead of
                    // starting a lookup.
                    NostraLogger.log(ProfileHomeFragment.TAG, "Acme user id is empty [Chat from Profile]")
                    Toast.makeText(fragment.context, "Uh oh! Can't initiate chat with this user.", Toast.LENGTH_SHORT).show()
                }
            }
            5 -> {
                val context = fragment.requireContext()
                val uid = fragment.getProfileInfoViewModel().state.value.instaHandle
                val uri = "http://instagram.com/_u/$uid".toUri()
                // Limiting the intent to the app's package makes the start throw
                // ActivityNotFoundException when the app is missing, which sends the user to the
                // web URL instead.
                val instagramIntent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.instagram.android")

                try {
                    ContextCompat.startActivity(context, instagramIntent, null)
                } catch (_: ActivityNotFoundException) {
                    ContextCompat.startActivity(
                        context,
                        Intent(Intent.ACTION_VIEW, "https://www.instagram.com/$uid/?hl=en".toUri()),
                        null
                    )
                }

                // Tracked only after one of the two starts succeeds; if the web fallback also
                // throws, the exception propagates and no event is sent.
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "profile_social_icon_click",
                    mapOf(
                        "screen_name" to "user_profile",
                        "social_platform" to "Instagram",
                        "social_media_handle" to fragment.getProfileInfoViewModel().state.value.instaHandle,
                        "other_user_id" to fragment.getUserId()
                    )
                )
            }
            6 -> {
                val context = fragment.requireContext()
                val uid = fragment.getProfileInfoViewModel().state.value.fbHandle
                val uri = "https://www.facebook.com/$uid".toUri()
                // The app and web intents use the same URL and differ only in the package
                // restriction.
                val fbIntent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.facebook.katana")

                try {
                    ContextCompat.startActivity(context, fbIntent, null)
                } catch (_: ActivityNotFoundException) {
                    ContextCompat.startActivity(
                        context,
                        Intent(Intent.ACTION_VIEW, "https://www.facebook.com/$uid".toUri()),
                        null
                    )
                }

                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "profile_social_icon_click",
                    mapOf(
                        "screen_name" to "user_profile",
                        "social_platform" to "Facebook",
                        "social_media_handle" to fragment.getProfileInfoViewModel().state.value.fbHandle,
                        "other_user_id" to fragment.getUserId()
                    )
                )
            }
            7 -> {
                val context = fragment.requireContext()
                val uid = fragment.getProfileInfoViewModel().state.value.discordHandle
                val uri = "https://discord.gg/$uid".toUri()
                val discordIntent = Intent(Intent.ACTION_VIEW, uri)

                // Nothing catches this call and no package is set, so if no activity handles the
                // link the exception propagates and the event below is skipped.
                ContextCompat.startActivity(context, discordIntent, null)

                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "profile_social_icon_click",
                    mapOf(
                        "screen_name" to "user_profile",
                        "social_platform" to "Discord",
                        "social_media_handle" to fragment.getProfileInfoViewModel().state.value.discordHandle,
                        "other_user_id" to fragment.getUserId()
                    )
                )
            }
            4 -> {
                // When the fragment is not attached to an activity, the click does nothing.
                fragment.activity?.finish()
            }
            8 -> {
                // A null user id is sent to unblockUser as "".
                fragment.getProfileInfoViewModel().unblockUser(fragment.getUserId() ?: "")
            }
            else -> {
                val context = fragment.requireContext()
                // The creation source and a null second argument are serialized to JSON and passed
                // as the redirection payload.
                NostraRedirectionManager.openAiLooks(
                    context,
                    NostraRedirectionDataModel(
                        RedirectionConstants.ScreenName.SURFACE_ART,
                        ObjectSerializer.json.encodeToString(
                            AiLooksActivityArgs.serializer(),
                            AiLooksActivityArgs(AiLooksCreationSource.PROFILE, null)
                        )
                    )
                )
            }
        }
    }
}
