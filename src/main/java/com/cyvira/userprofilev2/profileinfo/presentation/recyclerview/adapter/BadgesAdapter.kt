/*
 * Shows profile badges in a RecyclerView. ListAdapter diffs each submitted list using the callback
 * handed to the constructor, and the companion's DiffCallback is one such callback.
 * onCreateViewHolder inflates an ItemBadgeBinding for each row, and onBindViewHolder fills that
 * binding from the badge at the given position.
 */
package com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.ItemBadgeBinding
import com.cyvira.userprofilev2.profileinfo.data.ProfileBadge
import com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.viewholder.BadgesViewHolder

class BadgesAdapter(
    callback: DiffUtil.ItemCallback<ProfileBadge>
) : ListAdapter<ProfileBadge, BadgesViewHolder>(callback) {
    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<ProfileBadge>() {
            // Badges are matched by title, so two badges with the same title count as the same
            // item across updates, and two null titles also match.
            override fun areItemsTheSame(oldItem: ProfileBadge, newItem: ProfileBadge) =
                oldItem.badgeTitle == newItem.badgeTitle

            override fun areContentsTheSame(oldItem: ProfileBadge, newItem: ProfileBadge) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgesViewHolder {
        val binding =
            ItemBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BadgesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BadgesViewHolder, position: Int) {
        val data = getItem(position) ?: return
        holder.binding.apply {
            badgeIcon.apply {
                loadImageIntoView(data.iconUrl, R.drawable.default_game_image, R.drawable.default_game_image)
            }
            // Locked badges get half opacity and a visible lock icon, while unlocked ones are
            // fully opaque with the lock hidden. Both properties are set on every bind because
            // rows are reused.
            root.alpha = if (data.isBadgeUnlocked) 1f else 0.5f
            lockIcon.visibility = if (data.isBadgeUnlocked) android.view.View.GONE else android.view.View.VISIBLE

            // A null title shows as empty text rather than the word null.
            nameText.text = data.badgeTitle ?: ""
            playedText.text = "Played ${data.gamesRequired} games"
        }
    }
}
