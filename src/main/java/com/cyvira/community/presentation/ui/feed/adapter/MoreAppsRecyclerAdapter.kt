/*
 * Lists MoreAppSuggestion entries, showing each app's name and icon. Rows are inflated from
 * MoreAppsItemBinding and filled directly through the holder's binding. Each row's click is
 * handled by a ScreenClickListener built from the suggestion and the TYPE_MORE_APPS_APP type.
 */
package com.cyvira.community.presentation.ui.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.clicks.ScreenClickListener
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.post.MoreAppSuggestion
import com.cyvira.community.databinding.MoreAppsItemBinding

class MoreAppsRecyclerAdapter(
    callback:  DiffUtil.ItemCallback<MoreAppSuggestion>
): ListAdapter<MoreAppSuggestion, MoreAppsViewHolder>(callback) {

    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<MoreAppSuggestion>() {
            // Identity is the icon URL, so two suggestions with the same URL, or both with a null
            // URL since null == null, count as the same item.
            override fun areItemsTheSame(oldItem: MoreAppSuggestion, newItem: MoreAppSuggestion) = oldItem.appIconUrl == newItem.appIconUrl
            override fun areContentsTheSame(oldItem: MoreAppSuggestion, newItem: MoreAppSuggestion) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreAppsViewHolder {
        val binding = MoreAppsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MoreAppsViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MoreAppsViewHolder,
        position: Int
    ) {
        getItem(position)?.let { item ->
            holder.binding.apply {
                titleText.text = item.appName
                // The icon is loaded only when a URL is present.
                item.appIconUrl?.let {
                    icon.loadImageIntoView(url = it)
                }
                // A new listener is set on every bind and replaces the one from the row's earlier
                // item.
                holder.itemView.setOnClickListener(ScreenClickListener(item, ScreenClickListener.TYPE_MORE_APPS_APP))
            }
        }
    }
}
