/*
 * Binds an app-suggestion post into a feed card made of a group header, expandable post text, a
 * main app card and an optional list of more apps. Nearly everything is read from the post's
 * appSuggestionData, and when that is null the header texts and images and the app card's texts
 * and images keep whatever the previous bind left in them. User actions leave the holder in two
 * ways: menu choices and item taps go out as CommunityFeedEvent values through the callback, while
 * the app card and its button open their URLs directly with an ACTION_VIEW intent. The only state
 * kept between binds is isTextExpanded.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.presentation.ui.feed.showPostMenu
import com.cyvira.community.data.model.feed.PostMenuOptionsClicked
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvira.common.utils.Constants
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedAppSuggestionItemBinding
import com.cyvira.community.presentation.ui.feed.adapter.MoreAppsRecyclerAdapter
import com.cyvira.community.presentation.ui.feed.bindTextWithDefaults

class CommunityFeedAppSuggestionViewHolder(val binding: CommunityFeedAppSuggestionItemBinding) :

    CommunityFeedPostViewHolder(binding.root) {
    /**
     * Passed to bindTextWithDefaults on each bind; only the expand callback in bind writes it,
     * setting it to true.
     */
    var isTextExpanded: Boolean = false

    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        // Stores the holder on its root view so the holder can be read back from the view alone.
        binding.root.tag = this

        with(binding.appSuggestionCard) {
            // Clipping to the outline makes the rounded outline, built from the default corner
            // radius dimension, also cut the card's children at the corners.
            container.clipToOutline = true
            container.outlineProvider = RoundedOutlineProvider(binding.root.resources.getDimension(R.dimen.feed_item_default_corner_radius))
        }

        // A new adapter is created on every bind, so the more-apps list starts empty and is filled
        // only by submitList below when moreApps is present.
        val moreAppsAdapter = MoreAppsRecyclerAdapter(MoreAppsRecyclerAdapter.DiffCallback)
        binding.moreAppsCard.recyclerView.adapter = moreAppsAdapter

        with(binding.groupHeader) {
            post.content?.appSuggestionData?.let { data ->
                if (!data.creatorImage.isNullOrBlank()) {
                    // Each of the three creator images is shown and loaded as a circle only when
                    // its URL is neither null nor blank.
                    imgCreatorImage.visibility = View.VISIBLE
                    imgCreatorImage.loadImageIntoView(data.creatorImage, isCircular = true)
                } else {
                    // Views are hidden here when the post has no image and shown again above
                    // when a recycled holder binds a post that has one.
                    imgCreatorImage.visibility = View.GONE
                }

                if (!data.creatorImage2.isNullOrBlank()) {
                    imgCreatorImage2.visibility = View.VISIBLE
                    imgCreatorImage2.loadImageIntoView(data.creatorImage2, isCircular = true)
                } else {
                    imgCreatorImage2.visibility = View.GONE
                }

                if (!data.creatorImage3.isNullOrBlank()) {
                    imgCreatorImage3.visibility = View.VISIBLE
                    imgCreatorImage3.loadImageIntoView(data.creatorImage3, isCircular = true)
                } else {
                    imgCreatorImage3.visibility = View.GONE
                }
                titleText.setText(data.title)
                subtitleText.setText(data.subtitle)
            }

            // The overflow button is shown only when the post has menu options; a chosen action
            // comes back as PostMenuOptionsClicked carrying this post.
            imgBtnMoreOptions.visibility = if (post.menuOptions.isNotEmpty()) View.VISIBLE else View.GONE
            imgBtnMoreOptions.setOnClickListener { anchor ->
                showPostMenu(anchor, post.menuOptions) { action ->
                    onCommunityFeedEvent(PostMenuOptionsClicked(post, action))
                }
            }
        }

        // The current expansion state is passed in, and the callback sets isTextExpanded so a
        // later bind of this holder starts expanded.
        binding.postText.bindTextWithDefaults(post.content?.appSuggestionData?.text, isTextExpanded, post) {
            isTextExpanded = true
        }

        with(binding.appSuggestionCard) {
            (this.imgAppPreview.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // Falls back to the landscape ratio when the post gives no size; the ratio string
                // becomes the preview image's constraint dimension ratio, which fixes its shape.
                val size = post.content?.appSuggestionData?.size?.ratio ?: Constants.ContentSize.LANDSCAPE.ratio
                it.dimensionRatio = size
            }

            post.content?.appSuggestionData?.let { data ->
                this.title.setText(data.appName)
                // Shows the rating with one decimal place using the default locale, so a missing
                // rating becomes "0.0".
                this.rating.setText(String.format("%.1f", data.rating ?: 0f))
                // Images are loaded only when their URLs are present; otherwise the views keep
                // their previous image.
                data.previewImage?.let { this.imgAppPreview.loadImageIntoView(it) }
                data.iconImage?.let { this.imgAppIcon.loadImageIntoView(it, cornerRadiusRes = R.dimen.app_icon_corner_radius) }
                // Card taps open the store URL and button taps open the website URL; a null URL
                // makes that tap do nothing.
                container.setOnClickListener { view ->
                    data.storeUrl?.let { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                }
                button.setOnClickListener { view ->
                    data.websiteUrl?.let { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                }
            }
        }

        with(binding.moreAppsCard) {
            val moreApps = post.content?.appSuggestionData?.moreApps
            // When moreApps is null the whole more-apps card is hidden; otherwise its title and
            // list come from moreApps.
            moreApps?.let {
                container.visibility = View.VISIBLE
                titleText.setText(it.moreAppsTitle)
                subtitleText.setOnClickListener { }
                moreAppsAdapter.submitList(it.appList)
            } ?: run {
                container.visibility = View.GONE
            }
        }
        // This listener replaces the empty one set inside the block above, so a tap on the
        // subtitle emits PostItemClick.
        binding.moreAppsCard.subtitleText.setOnClickListener {
            onCommunityFeedEvent(PostItemClick(post))
        }
        // A tap anywhere else on the item emits the same PostItemClick event.
        itemView.setOnClickListener { onCommunityFeedEvent(PostItemClick(post)) }
    }

    override fun recycle() {

    }

    /**
     * Exposes the view type both as a compile-time constant and as a static field for Java
     * callers.
     */
    companion object {
        const val VIEW_TYPE = 0

        @JvmField
        val viewType = 0
    }
}
