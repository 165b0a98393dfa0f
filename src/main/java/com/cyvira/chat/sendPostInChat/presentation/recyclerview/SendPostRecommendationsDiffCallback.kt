/*
 * Matches two recommendations by conversationId. A matched pair counts as unchanged only when
 * equals holds, so any differing field, including isSelected, makes the row redraw.
 */
package com.cyvira.chat.sendPostInChat.presentation.recyclerview

import androidx.recyclerview.widget.DiffUtil
import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendation

class SendPostRecommendationsDiffCallback : DiffUtil.ItemCallback<SendPostRecommendation>() {

    override fun areItemsTheSame(
        oldItem: SendPostRecommendation,
        newItem: SendPostRecommendation
    ) = oldItem.conversationId == newItem.conversationId

    override fun areContentsTheSame(
        oldItem: SendPostRecommendation,
        newItem: SendPostRecommendation
    ) = oldItem == newItem
}
