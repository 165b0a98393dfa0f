package com.cyvira.userprofilev2.settings.presentation.blockedUsers.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.userprofilev2.databinding.ItemUserProfileBinding
import com.cyvira.userprofilev2.settings.data.model.UserProfile
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.BlockedUsersClickHandler

class BlockedUserViewHolder(
    val binding: ItemUserProfileBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Listeners are replaced on every bind, so a recycled holder never invokes callbacks with the
     * profile it showed earlier.
     */
    fun bind(
        userProfile: UserProfile,
        onProfileClick: BlockedUsersClickHandler,
        onUnblockClick: BlockedUsersClickHandler,
    ) {
        with(binding) {
            tvTitle.text = userProfile.name
            tvSubtitle.text = userProfile.userName
            ivUserAvatar.loadImageIntoView(userProfile.profileImage, isCircular = true)
            // Only the avatar opens the profile; the rest of the row has no listener here.
            ivUserAvatar.setOnClickListener { onProfileClick.invoke(userProfile) }
            btnUnblock.setOnClickListener { onUnblockClick.invoke(userProfile) }
        }
    }

    companion object {
        const val initialValue = 0
    }
}
