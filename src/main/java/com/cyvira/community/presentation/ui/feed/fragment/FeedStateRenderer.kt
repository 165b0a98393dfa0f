/*
 * Fills the community header, error view and session holder from one feed UI state, while the
 * header title follows the view model's selected thread type.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import android.view.View

import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.presentation.viewmodel.CommunityFeedUiState

internal fun CommunityTabFragmentV2.renderFeedState(uiState: CommunityFeedUiState) {
    val community = uiState.selectedCommunity
    binding.communityName.text = community?.name

    val selection = viewModel.selectedThreadFlow.value.selectedThreadType
    // HOME shows the all-community string, THREAD the selected thread's title, and any other type
    // the plain all string.
    val title =
        when (selection) {
            SelectedThreadType.HOME -> getString(R.string.all_community)
            // A missing thread shows an empty header, not a fallback.
            SelectedThreadType.THREAD -> uiState.selectedThread?.title.orEmpty()
            else -> getString(R.string.all)
        }
    binding.headerTitle.text = title

    binding.imgCommunity.loadImageIntoView(
        url = community?.imageUrl.orEmpty(),
        placeholder = R.drawable.ic_community_placeholder,
        error = R.drawable.ic_community_placeholder,
        cornerRadiusRes = R.dimen.community_image_corner_radius,
    )

    binding.feedErrorView.visibility = if (uiState.error != null) View.VISIBLE else View.GONE
    // The error text is set even when null, so a cleared error leaves no stale text.
    binding.feedErrorText.text = uiState.error

    // With no community, no call is made and the holder keeps its earlier data.
    community?.let {
        InMemorySessionDataHolder.setData(InMemorySessionDataHolder.DataIdentifier.COMMUNITY_DATA, it)
    }
}
