/*
 * Binds a game page About section: background and logo images, a row of genre labels split by
 * triangle separators, a nested list of media cards, and the description with an optional "more"
 * link. Clicks from the cards and from the more link go to the event handler passed to bind. A
 * section without about data returns early and leaves the views untouched.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.about

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ui.click.ClickRouter
import com.cyvira.common.sticker.presentation.ViewClickDispatcher
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.R
import com.cyvira.play.databinding.ItemAboutBinding
import com.cyvira.play.gamedetails.data.model.GamePageSection
import com.cyvira.play.gamedetails.presentation.ui.sections.GamePageSectionViewHolder

class AboutViewHolder(val binding: ItemAboutBinding) :
    GamePageSectionViewHolder(binding.root) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun bind(item: GamePageSection, onGameDetailEvent: GameDetailEventHandler) {
        val about = item.data?.about ?: return

        binding.apply {
            ivBgAbout.loadImageIntoView(about.bgImageUrl)
            ivGameLogo.loadImageIntoView(about.logoUrl)


            // Add all genres with a separator between them
            llGenres.removeAllViews()
            // The row was cleared just above, so a rebound holder shows only this section's
            // genres.
            about.genre.forEach { genre ->
                val textView = LayoutInflater.from(llGenres.context)
                    .inflate(R.layout.layout_genre_item, llGenres, false)

                val tvGenreName: TextView? = textView.findViewById<TextView>(R.id.tv_genre)
                tvGenreName?.text = genre

                llGenres.addView(textView)

                // Add separator if it's not the last item
                if (genre != about.genre.last()) {
                    // The last-item check compares values, so a genre equal to the last one gets
                    // no separator even mid-list; for example, [Action, RPG, Action] gets a
                    // separator only after RPG.
                    val separator = ImageView(llGenres.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Horizontal margins of the _10sdp size go on both sides of each
                            // separator, with none above or below.
                            setMargins(context.resources.getDimensionPixelSize(R.dimen._10sdp), 0, context.resources.getDimensionPixelSize(R.dimen._10sdp), 0)
                        }
                        setImageResource(R.drawable.triangle_ic)
                    }
                    llGenres.addView(separator)
                }
            }

            // A new card adapter is built on each bind and fed the section's content list.
            val adapter = AboutAdapter(ClickRouter(onGameDetailEvent, 0))
            adapter.submitList(about.content)
            rvAbout.adapter = adapter

            tvDescription.text = about.desc
            about.desc?.let {
                // The link shows only when the description is longer than 80 characters; a text of
                // exactly 80 hides it. A null description sets neither the visibility nor the
                // click listener.
                tvMoreText.visibility =
                    if (it.length > 80) View.VISIBLE else View.GONE
                // The full description string travels with the click event.
                tvMoreText.setOnClickListener(ViewClickDispatcher(22, onGameDetailEvent, it))
            }
        }
    }
}
