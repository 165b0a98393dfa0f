/*
 * Keeps an ItemGameBinding row for FollowedCommunitiesAdapter, which fills its thumbnail and title
 * on bind. Its companion object is empty.
 */
package com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.userprofilev2.databinding.ItemGameBinding

class FollowedCommunitiesViewHolder(val binding: ItemGameBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {}
}
