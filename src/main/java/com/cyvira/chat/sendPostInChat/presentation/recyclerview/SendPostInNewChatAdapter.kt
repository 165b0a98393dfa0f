/*
 * Binds paged ChatParticipant rows for picking new chat recipients. Each row shows a verified
 * badge, an avatar, the names and a checkbox. The checkbox writes its state straight into the
 * participant object the adapter holds. That in-memory flag is what the click listener later
 * collects through snapshot(). DiffCallback treats rows with the same userId as one item and
 * redraws a row when the participants differ by equals.
 */
package com.cyvira.chat.sendPostInChat.presentation.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ItemSendPostRecommendationBinding
import com.cyvira.chat.selectparticipant.data.model.ChatParticipant
import com.cyvira.common.utils.imageutils.loadImageIntoView

class SendPostInNewChatAdapter(
    diffCallback: DiffUtil.ItemCallback<ChatParticipant>,
) :
    PagingDataAdapter<ChatParticipant, SendPostInNewChatViewHolder>(diffCallback) {

    companion object {

        val DiffCallback = object : DiffUtil.ItemCallback<ChatParticipant>() {
            override fun areItemsTheSame(
                oldItem: ChatParticipant,
                newItem: ChatParticipant,
            ) = oldItem.userId == newItem.userId

            override fun areContentsTheSame(
                oldItem: ChatParticipant,
                newItem: ChatParticipant,
            ) = oldItem == newItem

        }
    }

    override fun onBindViewHolder(holder: SendPostInNewChatViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet. Such a row keeps whatever
        // a previous bind left in it.
        val item = getItem(position)
        if (item != null) {
            with(holder.binding){
                item.let {item ->
                    item.isVerified?.let{
                        imageViewVerified.visibility = when(it){
                            true -> View.VISIBLE
                            false -> View.GONE
                        }
                    }
                    // When userAvatar is null no image is loaded into the view.
                    item.userAvatar?.let {
                        imageViewUserAvatar.loadImageIntoView(it, isCircular = true, placeholder = R.drawable.ic_user)
                    }
                    // The old listener is cleared before the checkbox state is set. Otherwise the old
                    // listener, left from a recycled row, would write this value into the previous
                    // item.
                    selectCheckBox.setOnCheckedChangeListener(null)
                    selectCheckBox.isChecked = item.isSelected
                    // Keeps the participant's selection in sync with the checkbox
                    selectCheckBox.setOnCheckedChangeListener { _, isChecked ->
                        item.isSelected = isChecked
                    }
                    // The username goes in the smaller subtitle line and the full name in the
                    // title line.
                    subtitleText.text = item.username  ?: ""
                    titleText.text = item.fullName  ?: ""
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SendPostInNewChatViewHolder {
        // Passing false leaves attaching the row to the RecyclerView, which adds the view itself.
        val binding = ItemSendPostRecommendationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SendPostInNewChatViewHolder(binding = binding)
    }



}
