/*
 * Holds the inflated review row so ReviewAdapter can set its text views directly.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.rating

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.play.databinding.ItemReviewBinding

class ReviewViewHolder(val binding: ItemReviewBinding) : RecyclerView.ViewHolder(binding.root)
