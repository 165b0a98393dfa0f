/*
 * Shows the media cards of a game's About section. Each bind sets a click dispatcher that carries
 * the item, sizes the image from the media orientation (landscape when there is none), and loads
 * the media thumbnail with a corner radius resource. Diffing treats equal items as the same card
 * and compares their contents by media URL only.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.about

import com.cyvira.play.gamedetails.presentation.dimensions
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ui.click.ClickRouter
import com.cyvira.common.sticker.presentation.ViewClickDispatcher
import com.cyvira.common.utils.Constants
import com.cyvira.common.utils.dpToPx
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.databinding.ItemAboutCardBinding
import com.cyvira.play.gamedetails.data.model.AboutGameItem
import com.cyvira.play.gamedetails.data.model.MediaType

class AboutAdapter(
    val onCardClick: ClickRouter
) : ListAdapter<AboutGameItem, AboutCardViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutCardViewHolder {
        val binding = ItemAboutCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AboutCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AboutCardViewHolder, position: Int) {
        val item = getItem(position)
        // A new listener is set on every bind, so a recycled holder dispatches the item now at its
        // position.
        holder.binding.root.setOnClickListener(
            ViewClickDispatcher(21, GameDetailEventHandler(this, 23), item)
        )

        val imageViewLP = holder.binding.ivAboutItem.layoutParams
        // Sizing applies only when the image sits in a ConstraintLayout; other layout params keep
        // their existing size.
        if (imageViewLP is ConstraintLayout.LayoutParams) {
            // The width and height pair is treated as dp and converted to pixels with the card's
            // context; for example, 160 dp becomes 480 px at density 3.
            val (width, height) = item.media?.mediaOrientation?.dimensions()
                ?: Constants.ContentSize.LANDSCAPE.dimensions()
            imageViewLP.width =
                dpToPx(holder.binding.root.context, width).toInt()
            imageViewLP.height =
                dpToPx(holder.binding.root.context, height).toInt()
        }
        // Without media or a media type, bind returns here after sizing, and the image view keeps
        // whatever it last displayed.
        when (item.media?.mediaType ?: return) {

            MediaType.IMAGE,
            MediaType.PREVIEW,
                -> holder.binding.ivAboutItem.loadImageIntoView(
                item.media?.thumbnail,
                cornerRadiusRes = 2131165401
            )

            // Videos show their thumbnail, as images do.
            MediaType.VIDEO,
            MediaType.LIVE,
                -> holder.binding.ivAboutItem.loadImageIntoView(
                item.media?.thumbnail,
                cornerRadiusRes = 2131165401
            )
        }
    }

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AboutGameItem>() {
            override fun areItemsTheSame(oldItem: AboutGameItem, newItem: AboutGameItem): Boolean {
                // Identity uses full equality, so an item whose fields change counts as a removal
                // plus an insertion rather than an update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: AboutGameItem, newItem: AboutGameItem): Boolean {
                // Only the media URL is compared, so items with the same URL but a different
                // thumbnail count as unchanged.
                return oldItem.media?.url == newItem.media?.url
            }

        }
    }
}
