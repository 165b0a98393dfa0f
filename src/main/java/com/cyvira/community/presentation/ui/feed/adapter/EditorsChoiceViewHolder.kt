package com.cyvira.community.presentation.ui.feed.adapter

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.post.EditorsChoiceItem
import com.cyvira.community.databinding.EditorsChoiceItemBinding

/**
 * Binds one editors' choice card and wires a tracked click that passes the whole item to the
 * dispatcher.
 */
class EditorsChoiceViewHolder(val binding: EditorsChoiceItemBinding):
RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(
        data: EditorsChoiceItem,
        onEditorChoiceItemClick: CallbackDispatcher
    ) {
        binding.apply {
            // authorText and titleText take the title and category fields as written here.
            authorText.text = data.title
            titleText.text  = data.category
            // A null rating shows empty text; the rating is shown as given, without truncation.
            subtitleText.text = data.rating?.toString().orEmpty()

            // With no thumbnail URL the image view is cleared so a recycled image is not shown.
            if (data.thumbnailUrl == null) imgThumbnail.setImageDrawable(null)
            data.thumbnailUrl?.let {
                imgThumbnail.loadImageIntoView(
                    it,
                    placeholder = com.cyvira.common.R.drawable.ic_place_placeholder
                )
            }
            itemView.setTrackedClickListener(
                RedirectionConstants.ScreenName.HOME,
                RedirectionConstants.ScreenElement.EDITORS_CHOICE
            ) { onEditorChoiceItemClick(data) }
        }
    }

      companion object {
        const val defaultViewType = 0
    }
}
