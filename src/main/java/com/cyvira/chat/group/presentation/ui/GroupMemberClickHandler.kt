/*
 * Handles taps on group member rows by action code. Action 0 takes a GroupMember and opens that
 * user's profile. Any other action takes a member id string and asks the view model to remove that
 * member from the current group, sending an empty string if the group id is null.
 */
package com.cyvira.chat.group.presentation.ui

import com.cyvira.chat.group.data.model.GroupMember
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants

class GroupMemberClickHandler(private val action: Int, val activity: GroupDetailsActivity) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (action) {
            0 -> {
                val member = p1 as GroupMember
                // A missing userId is passed as an empty string rather than null.
                NostraRedirectionManager.openProfile(
                    activity,
                    NostraRedirectionDataModel(RedirectionConstants.ScreenName.USER_PROFILE, member.userId.orEmpty())
                )
            }

            else -> activity.viewModel.value.removeGroupMember(activity.groupIdLazy.value ?: "", p1 as String)
        }
    }
}
