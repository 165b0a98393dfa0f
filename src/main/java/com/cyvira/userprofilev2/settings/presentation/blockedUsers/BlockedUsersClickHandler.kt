package com.cyvira.userprofilev2.settings.presentation.blockedUsers

import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.userprofilev2.settings.data.model.UserProfile

/**
 * Handles clicks from the blocked user list.
 * Action 0 receives a user id and opens that user's profile; any other action
 * receives a [UserProfile] and asks for confirmation before unblocking it.
 */
class BlockedUsersClickHandler(
    private val activity: BlockedUsersActivity,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * The cast depends on action: a wrong value type throws ClassCastException, and a null value
     * throws NullPointerException.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val userId = value as String
                NostraRedirectionManager.redirectTo(
                    activity,
                    NostraRedirectionDataModel(RedirectionConstants.ScreenName.USER_PROFILE, userId)
                )
            }
            else -> {
                val userProfile = value as UserProfile
                // The listener holds on to activity and userProfile, so the list update runs on
                // the activity that opened the dialog.
                UnblockUserConfirmationDialog.getInstance(userProfile) {
                    activity.onUserUnblocked(userProfile)
                }.show(activity.supportFragmentManager, UnblockUserConfirmationDialog.FRAGMENT_TAG)
            }
        }
    }
}
