/*
 * Turns a list of Review items into rows for the reviews list inside RatingsViewHolder. The
 * adapter inflates an ItemReviewBinding per row and fills its text and author line. It takes its
 * diff callback through the constructor, and RatingsViewHolder passes the shared DiffCallback
 * below.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvira.play.databinding.ItemReviewBinding
import com.cyvira.play.gamedetails.data.model.Review

class ReviewAdapter(callback: DiffUtil.ItemCallback<Review>) : ListAdapter<Review, ReviewViewHolder>(callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return ReviewViewHolder(ItemReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        getItem(position)?.let { review ->
            with(holder.binding) {
                text.text = review.text
                // The name gets a leading dash as an attribution line, so a userDisplayName of
                // "player1" shows as "- player1".
                userDisplayName.text = "- ${review.userDisplayName}"
            }
        }
    }

    /**
     * One shared callback instance that RatingsViewHolder passes into each new ReviewAdapter.
     */
    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<Review>() {

            override fun areItemsTheSame(oldItem: Review, newItem: Review): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Review, newItem: Review): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
