/*
 * Turns a click callback into a profile-screen action, chosen by the kind fixed at construction.
 * Kinds 0 to 4 treat the argument as a View and either open a user-list destination for the
 * fragment's userId or send a follow request. Any other kind treats the argument as a
 * ProfileAction. A guest sending edit, settings or block is handed to the redirection manager.
 * Otherwise each action logs an analytics event and, for some, navigates, shares or shows a block
 * dialog. All values are read from the fragment f at click time.
 */
package actions

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.user.presentation.BlockUserConfirmationDialog
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.profilehome.presentation.ProfileHomeFragment
import com.cyvira.userprofilev2.utils.ProfileAction
import kotlin.jvm.functions.Function1

/**
 * Implementing Function1 lets an instance stand in for an (Any?) -> Unit callback; the caller must
 * pass a View for kinds 0 to 4 and a ProfileAction otherwise, or the casts below throw
 * ClassCastException.
 */
class ProfileHomeClickHandler(val f: ProfileHomeFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the argument's type; the View itself is never used after
                // it.
                arg as View
                // Kinds 0 and 1 do the same thing; a null userId goes into the bundle as null.
                f.findNavController().navigate(R.id.user_list_bottom_sheet, bundleOf("userId" to f.userId))
            }
            1 -> {
                arg as View
                f.findNavController().navigate(R.id.user_list_bottom_sheet, bundleOf("userId" to f.userId))
            }
            2 -> {
                arg as View
                // Kinds 2 and 3 both open the tab-layout list with the same bundle.
                f.findNavController().navigate(R.id.userListWithTabLayoutFragment, bundleOf("userId" to f.userId))
            }
            3 -> {
                arg as View
                f.findNavController().navigate(R.id.userListWithTabLayoutFragment, bundleOf("userId" to f.userId))
            }
            4 -> {
                arg as View
                // The logged-in user follows the profile owner; a null userId is sent as an empty
                // string, while the event below records it as null.
                f.profileInfoViewModel.handleFollowRequest(
                    followerUserId = UserLoginStateManager.getUserId(),
                    followedUserId = f.userId ?: ""
                )
                //amplitude event
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent("follow_click", hashMapOf<String, Any?>(
                    "screen_name" to "user_profile",
                    "user_id" to UserLoginStateManager.getUserId(),
                    "other_user_id" to f.userId)
                )
            }
            else -> {
                // Every kind other than 0 to 4 lands here.
                val action = arg as ProfileAction
                val guestAllowedActions = listOf(
                    ProfileAction.EDIT_PROFILE,
                    ProfileAction.SETTINGS,
                    ProfileAction.BLOCK_PROFILE
                )

                // Both conditions must hold, so a guest choosing share, saved posts or report
                // still falls through to the regular handling below.
                if (LoginPreference.getBoolean(
                        NostraSharedPreferences.getLoginPreference(),
                        "is_guest_login"
                    ) && action in guestAllowedActions
                ) {
                    // When the fragment is detached the context is null and the click does
                    // nothing; the enum name is passed as data so the redirect knows which action
                    // was asked for.
                    f.context?.let {
                        NostraRedirectionManager.delegateRedirect(
                            it, NostraRedirectionDataModel(
                                screenName = RedirectionConstants.ScreenName.USER_PROFILE,
                                data = action.name
                            )
                        )
                    }
                } else {
                    when (action) {
                        ProfileAction.EDIT_PROFILE -> {
                            NostraAnalyticsManager.amplitudeAnalytics.trackEvent("edit_profile_click", hashMapOf<String, Any?>(
                                "screen_name" to "user_profile",
                                "user_id" to f.userId)
                            )
                            // The event is logged before navigation, so it is sent even if
                            // navigation fails.
                            f.navigateToEditProfileScreen()
                        }

                        ProfileAction.SETTINGS -> {
                            NostraAnalyticsManager.amplitudeAnalytics.trackEvent("settings_click", hashMapOf<String, Any?>(
                                "screen_name" to "user_profile",
                                "other_user_id" to f.userId)
                            )
                            (f.findNavController()).navigate(
                                R.id.settingsFragment
                            )
                        }

                        ProfileAction.SHARE_PROFILE -> {
                            // The shared text is fixed and carries no profile id.
                            val sendIntent: Intent = Intent().apply {
                                this.action = Intent.ACTION_SEND
                                putExtra(
                                    Intent.EXTRA_TEXT, "Checkout this Lumora Profile"
                                )
                                type = "text/plain"
                            }

                            // A null title leaves the chooser's heading to the system.
                            val shareIntent = Intent.createChooser(sendIntent, null)
                            // requireContext throws if the fragment is detached, unlike the guest
                            // path, which skips silently.
                            ContextCompat.startActivity(f.requireContext(), shareIntent, null)
                            NostraAnalyticsManager.amplitudeAnalytics.trackEvent("share_profile_click", hashMapOf<String, Any?>(
                                "screen_name" to "user_profile",
                                "other_user_id" to f.userId)
                            )

                        }

                        // Saved posts only log the event; no screen is opened here.
                        ProfileAction.SAVED_POSTS -> {
                            NostraAnalyticsManager.amplitudeAnalytics.trackEvent("saved_posts_click", hashMapOf<String, Any?>(
                                "screen_name" to "user_profile",
                                "other_user_id" to f.userId)
                            )
                        }
                        // Reporting likewise only logs the event.
                        ProfileAction.REPORT_PROFILE -> {
                            NostraAnalyticsManager.amplitudeAnalytics.trackEvent("report_profile_click", hashMapOf<String, Any?>(
                                "screen_name" to "user_profile",
                                "other_user_id" to f.userId)
                            )
                        }

                        ProfileAction.BLOCK_PROFILE -> {
                            // user is blocking
                            val profileInfoState = f.profileInfoViewModel.state.value
                            // The lambda runs only when the block is confirmed; the dialog is
                            // owned by the child fragment manager under a fixed tag.
                            BlockUserConfirmationDialog.newInstance(
                                profileInfoState.fullName, f.userId ?: ""
                            ) {
                                // Navigate to the blocked-user screen once the block is confirmed
                                f.findNavController().navigate(R.id.mobileBlockedFragment)
                            }.show(f.childFragmentManager, "BlockProfileDialog")

                        }
                    }
                }
            }
        }
    }
}
