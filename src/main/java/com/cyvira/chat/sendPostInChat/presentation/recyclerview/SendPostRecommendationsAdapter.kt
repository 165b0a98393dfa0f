/*
 * Shows a caller-owned list of recommendations, each with a checkbox. Toggling a row writes
 * isSelected back into that list element. Then onSelectionChanged gets whether any element is
 * still selected, so the caller can react when the selection becomes empty or non-empty. The list
 * is read by index on every bind, so the caller must notify the adapter after changing it.
 */
package com.cyvira.chat.sendPostInChat.presentation.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ItemSendPostRecommendationBinding
import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendation
import com.cyvira.common.utils.imageutils.loadImageIntoView

/**
 * Adapter for the send post recommendations recycler view.
 */
class SendPostRecommendationsAdapter(
    val recommendations: ArrayList<SendPostRecommendation>,
    val onSelectionChanged: (Boolean) -> Unit
) : RecyclerView.Adapter<SendPostRecommendationsViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SendPostRecommendationsViewHolder {
        val binding = ItemSendPostRecommendationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SendPostRecommendationsViewHolder(binding)
    }

    override fun getItemCount() = recommendations.size

    override fun onBindViewHolder(holder: SendPostRecommendationsViewHolder, position: Int) {
        // Reports whether any recommendation is still selected
        val onItemSelected = { onSelectionChanged(recommendations.any { it.isSelected }) }
        recommendations[position]?.run {
            with(holder.binding){
                isVerified?.let{
                    imageViewVerified.visibility = when(it){
                        true ->  View.VISIBLE
                        false ->  View.GONE
                    }
                }
                avatar?.let {
                    imageViewUserAvatar.loadImageIntoView(it, isCircular = true, placeholder = R.drawable.ic_user)
                }
                // The new listener replaces the one from a recycled row before the state is set.
                // Because it is attached first, setting isChecked below runs it whenever the state
                // changes, which writes the same value back and reports the current selection.
                selectCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    this@run.isSelected = isChecked
                    onItemSelected()
                }
                selectCheckBox.isChecked = isSelected
                // The click listener maps username to title and full name to subtitle. This
                // crossing therefore shows the username in the subtitle line, the same as the
                // new-chat adapter.
                subtitleText.text = title ?:  ""
                titleText.text = subtitle  ?:  ""
            }
        }
    }
}
