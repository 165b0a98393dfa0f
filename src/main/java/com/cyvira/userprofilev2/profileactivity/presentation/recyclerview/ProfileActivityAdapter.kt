/*
 * Binds paged profile activity entries (comments, comment replies and post reactions) into list
 * rows. Paging delivers the items, and the companion's diff callback decides which rows changed.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder fills it with an icon picked
 * from the activity and reaction type, the headline, relative time, description, commenter,
 * banner, and either comment text or a sticker. Tapping a row passes the item's post id to the
 * handler given at construction.
 */
package com.cyvira.userprofilev2.profileactivity.presentation.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cyvira.common.utils.formatRelativeTime
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.comment.CommentDataType
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.ItemProfileActivityBinding
import com.cyvira.userprofilev2.profileactivity.data.ProfileActivityData
import com.cyvira.userprofilev2.profileactivity.data.UserActivityType
import com.cyvira.userprofilev2.profileactivity.presentation.ProfileActivityHandler

/**
 * The handler is called from each row's click listener, with the item's post id or an empty
 * string.
 */
class ProfileActivityAdapter(
    val onActivityItemClick: ProfileActivityHandler
) : PagingDataAdapter<ProfileActivityData, ProfileActivityViewHolder>(diffCallback) {
    companion object {
        /**
         * Rows count as the same item when their headlines match, so two activities with equal
         * headlines are diffed as one item; contents are compared with the item class's equals.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ProfileActivityData>() {
            override fun areItemsTheSame(
                oldItem: ProfileActivityData,
                newItem: ProfileActivityData
            ): Boolean {
                return oldItem.activityHeadline == newItem.activityHeadline
            }

            override fun areContentsTheSame(
                oldItem: ProfileActivityData,
                newItem: ProfileActivityData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ProfileActivityViewHolder, position: Int) {
        // getItem returns null for a placeholder slot; then nothing is bound and the row keeps
        // whatever it showed before.
        val itemData = getItem(position)
        itemData?.let {
            with(holder.binding) {
                with(itemData) {
                    // The icon comes from the activity type, and for reactions from the reaction
                    // itself: for example, POST_REACTION with NOSTRA_BUFF gives like_smart_20,
                    // while any unlisted type or reaction falls back to like_20.
                    val thisIcon = when (activityType) {
                        UserActivityType.COMMENT_REPLY -> {
                            R.drawable.comment_reply
                        }

                        UserActivityType.COMMENT -> {
                            R.drawable.comment
                        }

                        UserActivityType.POST_REACTION -> {
                            when (reactionType) {
                                Reaction.NOSTRA_OG -> {
                                    R.drawable.like_fire_20
                                }

                                Reaction.NOSTRA_LIKE -> {
                                    R.drawable.like_20
                                }

                                Reaction.NOSTRA_BUFF -> {
                                    R.drawable.like_smart_20
                                }

                                Reaction.NOSTRA_OP -> {
                                    R.drawable.like_brain_20
                                }

                                else -> {
                                    R.drawable.like_20
                                }
                            }
                        }

                        else -> {
                            R.drawable.like_20
                        }
                    }
                    ivActivityIcon.apply {
                        setImageResource(thisIcon)
                    }

                    tvActivityHeadlineText.text = activityHeadline
                    // A null relative time sets null text, which leaves the time view empty.
                    tvActivityTimeText.text = activityRelativeTime?.let {
                        formatRelativeTime(
                            it
                        )
                    }

                    // hide the description when there is none
                    textViewPostDescription.text = postDescription ?: ""
                    textViewPostDescription.visibility = if (postDescription.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    // show the comment owner only when there is comment text
                    textViewCommentOwner.text = commentOwner?.username
                    // Visibility follows commentText, not the owner: a row with an owner but no
                    // comment text hides the owner name.
                    textViewCommentOwner.visibility = if (commentText.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    root.setOnClickListener {
                        // A missing post id reaches the handler as an empty string.
                        onActivityItemClick.callback(itemData.activityPostId ?: "")
                    }

                    // Rows are recycled, so a type not listed here keeps the banner visibility set
                    // by an earlier bind. A reply shows the banner only when it has no comment
                    // text, as with a sticker reply whose text is null.
                    when (activityType) {
                        UserActivityType.COMMENT_REPLY ->
                            imageViewBanner.visibility = if (commentText.isNullOrEmpty()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                        UserActivityType.POST_REACTION, UserActivityType.COMMENT ->
                            imageViewBanner.visibility = View.VISIBLE

                        else -> {}
                    }

                    when (activityType) {
                        UserActivityType.COMMENT_REPLY -> {
                            textViewCommentOwner.text = commentOwner?.username
                            // The banner is loaded only for a non-empty URL; otherwise the view
                            // keeps its previous image.
                            bannerUrl?.takeIf { it.isNotEmpty() }?.let { imageViewBanner.loadImageIntoView(it, R.drawable.image_placeholder) }
                            // Exactly one of comment and sticker is shown for TEXT or STICKER, and
                            // any other comment type hides both.
                            textViewComment.visibility =
                                if (commentType == CommentDataType.TEXT) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            imageViewSticker.visibility =
                                if (commentType == CommentDataType.STICKER) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            // Null text or a null sticker leaves the view's earlier content in
                            // place; only its visibility was updated above.
                            commentText?.let { textViewComment.text = it }
                            commentSticker?.let {
                                imageViewSticker.loadImageIntoView(
                                    it,
                                    R.drawable.image_placeholder
                                )
                            }
                        }

                        UserActivityType.POST_REACTION, UserActivityType.COMMENT -> {
                            // Reactions and plain comments show no comment text; the sticker
                            // view's visibility is left as it was.
                            textViewComment.visibility = View.GONE
                            bannerUrl?.takeIf { it.isNotEmpty() }?.let { imageViewBanner.loadImageIntoView(it, R.drawable.image_placeholder) }
                            textViewPostDescription.text = postDescription ?: ""
                        }

                        else -> {}
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileActivityViewHolder {
        // attachToParent is false because RecyclerView adds the row itself when it lays out the
        // holder.
        val binding: ItemProfileActivityBinding = ItemProfileActivityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProfileActivityViewHolder(binding)
    }

}
