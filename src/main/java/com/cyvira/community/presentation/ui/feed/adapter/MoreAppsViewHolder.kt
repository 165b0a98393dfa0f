/*
 * Holds MoreAppsItemBinding so MoreAppsRecyclerAdapter can set titleText, icon and the click
 * listener directly.
 */
package com.cyvira.community.presentation.ui.feed.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.databinding.MoreAppsItemBinding

class MoreAppsViewHolder(
    val binding: MoreAppsItemBinding
): RecyclerView.ViewHolder(
    binding.root
) {

    companion object {
        const val defaultViewType = 0
    }
}
