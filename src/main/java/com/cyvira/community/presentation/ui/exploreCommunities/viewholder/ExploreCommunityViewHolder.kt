/*
 * Fills one explore-community row from a Community: its image with a placeholder, its name, its
 * formatted member count, and a join button whose label depends on isJoined. While isJoinPending
 * is true the join button gives way to a progress indicator. Tapping the whole row goes through a
 * ViewClickDispatcher built with onCommunityIconClick. Tapping the join button is tracked as
 * COMMUNITY_LIST/JOIN and handed to a UiActionHandler that receives both the open and the join
 * listeners. Every call reassigns all the texts, visibilities and listeners it touches, so nothing
 * is carried over from a community the holder showed before.
 */
package com.cyvira.community.presentation.ui.exploreCommunities.viewholder

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selrofen.nostra_login.ui.UiActionHandler
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenElement
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.common.sticker.presentation.ViewClickDispatcher
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.databinding.ItemExploreCommunityBinding
import com.cyvira.community.presentation.ui.exploreCommunities.CommunitySelectionListener

class ExploreCommunityViewHolder(
    val binding: ItemExploreCommunityBinding
) : RecyclerView.ViewHolder(
    binding.root
) {

    companion object {
        const val VIEW_TYPE: Int = 0
    }

    fun bindView(
        community: Community,
        onCommunityIconClick: CommunitySelectionListener,
        onJoinCommunityClick: CommunitySelectionListener,
        onOpenCommunityClick: CommunitySelectionListener
    ) {
        binding.imgCommunity.loadImageIntoView(community.imageUrl, placeholder = com.cyvira.common.R.drawable.ic_place_placeholder)
        binding.txtCommunityName.text = community.name
        val root = binding.root
        binding.txtMemberCount.text =
            root.resources.getString(2132017652, formatCount(community.memberCount, true))
        // The row listener is replaced on each bind, so it always carries the community that is
        // currently bound.
        root.setOnClickListener(ViewClickDispatcher(15, community, onCommunityIconClick))
        binding.btnJoin.text =
            root.resources.getString(if (community.isJoined) 2132017784 else 2132017507)
        // While a join request is pending the button is hidden and a progress indicator is shown
        binding.btnJoin.isInvisible = community.isJoinPending
        // isInvisible keeps the button's space in the layout, unlike isVisible = false, so the row
        // does not reflow while the progress indicator takes its place.
        binding.progress.isVisible = community.isJoinPending
        // A new UiActionHandler is built on every tap, using the community captured at bind time.
        binding.btnJoin.setTrackedClickListener(
            ScreenName.COMMUNITY_LIST,
            ScreenElement.JOIN,
            { view -> UiActionHandler(community, onOpenCommunityClick, onJoinCommunityClick, 6).invoke(view) }
        )
    }

}
