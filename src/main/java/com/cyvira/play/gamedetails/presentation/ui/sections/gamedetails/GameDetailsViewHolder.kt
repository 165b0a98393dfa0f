/*
 * Fills the game details section's text fields from the section's gameDetailsData and formats the
 * last update time as a date. Nothing is set when that data is missing.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.gamedetails

import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.databinding.ItemGameDetailsBinding
import com.cyvira.play.gamedetails.data.model.GamePageSection
import com.cyvira.play.gamedetails.presentation.ui.sections.GamePageSectionViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GameDetailsViewHolder(val binding: ItemGameDetailsBinding) :
    GamePageSectionViewHolder(binding.root) {
    override fun bind(item: GamePageSection, onGameDetailEvent: GameDetailEventHandler) {
        // When data or gameDetailsData is null, the holder keeps the text from its previous bind.
        item.data?.gameDetailsData?.let {
            with(binding) {
                // ifEmpty turns an empty string into "-", but a null field stays null, and a
                // TextView given null shows no text.
                tvHeading.text = it.heading?.ifEmpty { "-" }
                tvVersion.text = it.version?.ifEmpty { "-" }
                // The value is read as epoch milliseconds. The date is formatted in the device locale
                // and time zone, e.g. 0 gives "01 Jan, 1970" in UTC.
                tvLastUpdated.text = it.lastUpdated?.let { lastUpdated ->
                    SimpleDateFormat(
                        "dd MMM, yyyy",
                        Locale.getDefault()
                    ).format(Date(lastUpdated))
                        .ifEmpty { "-" }
                }
                // A null lastUpdated skips the formatting above and likewise leaves the date field
                // blank.
                tvDeveloperName.text = it.developerName?.ifEmpty { "-" }
                tvSize.text = it.size?.ifEmpty { "-" }
                tvInAppPurchase.text = it.inAppPurchase?.ifEmpty { "-" }
                tvAgeRating.text = it.ageRating?.ifEmpty { "-" }
            }

        }
    }
}
