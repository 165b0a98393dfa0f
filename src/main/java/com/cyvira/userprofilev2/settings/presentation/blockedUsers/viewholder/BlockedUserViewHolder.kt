/*
 * Shows one blocked user as a name, a user name and a circular avatar. Click listeners on the
 * avatar and on the unblock button wrap the row's profile together with the handler passed in from
 * the adapter.
 */
package com.cyvira.userprofilev2.settings.presentation.blockedUsers.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.MultiClickListener
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.userprofilev2.databinding.ItemUserProfileBinding
import com.cyvira.userprofilev2.settings.data.model.UserProfile
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.BlockedUsersClickHandler

class BlockedUserViewHolder(
    val binding: ItemUserProfileBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        userProfile: UserProfile,
        onProfileClick: BlockedUsersClickHandler,
        onUnblockClick: BlockedUsersClickHandler,
    ) {
        with(binding) {
            tvTitle.text = userProfile.name
            tvSubtitle.text = userProfile.userName
            ivUserAvatar.loadImageIntoView(userProfile.profileImage, isCircular = true)
            // Only the avatar opens the profile (by user id); unblock receives the whole profile.
            ivUserAvatar.setOnClickListener(MultiClickListener(25, userProfile, onProfileClick))
            // Listeners are replaced on every bind, so a recycled row always reports the profile
            // it currently shows rather than an earlier one.
            btnUnblock.setOnClickListener(MultiClickListener(26, userProfile, onUnblockClick))
        }
    }

    companion object {
        const val initialValue = 0
    }
}
