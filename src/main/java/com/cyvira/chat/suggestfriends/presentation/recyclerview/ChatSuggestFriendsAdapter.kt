/*
 * Shows paged suggested friends in a RecyclerView and wires each row to two listener objects. A
 * diff callback compares users by id and then by full equality, so PagingDataAdapter only rebinds
 * rows that changed. Each bind fills the avatar, verified badge, name and username. A row click
 * passes the user id to the profile action, and the follow button passes it to the footer
 * listener.
 */
package com.cyvira.chat.suggestfriends.presentation.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ItemSuggestFriendsBinding
import com.cyvira.chat.suggestfriends.data.model.SuggestedFriend
import com.cyvira.chat.suggestfriends.presentation.FooterEventListener
import com.cyvira.chat.suggestfriends.presentation.SuggestedFriendAction
import com.cyvira.common.utils.imageutils.loadImageIntoView

class ChatSuggestFriendsAdapter(
    private val onFollowClicked: FooterEventListener,
    private val onUserProfileClicked: SuggestedFriendAction,
) : PagingDataAdapter<SuggestedFriend, ChatSuggestFriendsViewHolder>(DiffCallback) {

    companion object {
        /**
         * Two items are the same row when their nostraUserId matches, and that row is redrawn only
         * when the data classes differ.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<SuggestedFriend>() {
            override fun areItemsTheSame(oldItem: SuggestedFriend, newItem: SuggestedFriend): Boolean {
                return oldItem.nostraUserId == newItem.nostraUserId
            }

            override fun areContentsTheSame(
                oldItem: SuggestedFriend,
                newItem: SuggestedFriend,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ChatSuggestFriendsViewHolder, position: Int) {
        // getItem returns null for a placeholder position, and then nothing on the holder is
        // changed.
        val item = getItem(position)
        item?.let { friend ->
            with(holder.binding) {
                // A null avatar shows the default image on a recycled holder.
                val avatar = friend.userAvatar
                if (avatar != null) {
                    imageViewUserAvatar.loadImageIntoView(
                        avatar,
                        placeholder = R.drawable.default_avatar,
                        isCircular = true
                    )
                } else {
                    imageViewUserAvatar.setImageResource(R.drawable.default_avatar)
                }
                // When isVerified is null, the badge keeps whatever visibility the holder already
                // had.
                friend.isVerified?.let { isVerified ->
                    imageViewVerified.visibility =
                        if (isVerified) View.VISIBLE else View.GONE
                }
                textView1.text = friend.fullName ?: ""
                textView2.text = friend.username ?: ""
                // For this id to open a profile, the action must have been built with index 0;
                // other indexes cast their input to load states.
                rootLayout.setOnClickListener { onUserProfileClicked(friend.nostraUserId) }
                // An empty showLoader lambda is passed, so this call gives the listener no UI
                // callback of its own.
                btnFollow.setOnClickListener { onFollowClicked.invoke(friend.nostraUserId) {} }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ChatSuggestFriendsViewHolder {
        val binding =
            ItemSuggestFriendsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return ChatSuggestFriendsViewHolder(binding)
    }
}
