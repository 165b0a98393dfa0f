/*
 * Fills the ratings-and-reviews section of a game page from the section's ratingsReviewsData. It
 * sets the heading, shows the aggregate rating as text and drives five star-row progress bars from
 * per-star percentages. It then hands the review list to a new ReviewAdapter on the nested reviews
 * list.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.rating

import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.databinding.ItemRatingsReviewsBinding
import com.cyvira.play.gamedetails.data.model.GamePageSection
import com.cyvira.play.gamedetails.presentation.ui.sections.GamePageSectionViewHolder

class RatingsViewHolder(val binding: ItemRatingsReviewsBinding) :
    GamePageSectionViewHolder(binding.root) {

    override fun bind(item: GamePageSection, onGameDetailEvent: GameDetailEventHandler) {
        with(binding) {
            // If item.data or its ratingsReviewsData is null, nothing here runs, so a recycled
            // holder keeps the views from whatever it last bound.
            item.data?.ratingsReviewsData?.let { ratingsData ->
                heading.text = ratingsData.heading
                aggregateRating.text = ratingsData.aggregateRating.toString()
                // The percentage goes straight into progress with no scaling, so the bar's fill is
                // that number measured against the indicator's own max.
                fiveStar.progressIndicator.progress = ratingsData.fiveStarReviewPercentage
                // Each star row reuses one row layout, so the row's label is set here rather than
                // in the layout.
                fiveStar.textView.text = "5"

                fourStar.progressIndicator.progress = ratingsData.fourStarReviewPercentage
                fourStar.textView.text = "4"

                threeStar.progressIndicator.progress = ratingsData.threeStarReviewPercentage
                threeStar.textView.text = "3"

                twoStar.progressIndicator.progress = ratingsData.twoStarReviewPercentage
                twoStar.textView.text = "2"

                oneStar.progressIndicator.progress = ratingsData.oneStarReviewPercentage
                oneStar.textView.text = "1"

                // A new adapter is built on every bind, so reviews are never diffed against an
                // earlier bind's list; the whole list is shown fresh each time.
                val reviewAdapter = ReviewAdapter(ReviewAdapter.DiffCallback)
                reviewAdapter.submitList(ratingsData.reviews)
                reviews.adapter = reviewAdapter
            }
        }
    }
}
