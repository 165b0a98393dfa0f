/*
 * Shows communities in a lazy column with one item per community. Each item is drawn by
 * ExploreCommunityItem with the shared view model and a callback that passes the clicked id on to
 * openCommunityClicked.
 */
package com.cyvira.community.presentation.ui.exploreCommunities

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.presentation.viewmodel.ExploreCommunitiesViewModel

@Composable
fun ExploreCommunitiesList(
    communities: List<Community>,
    viewModel: ExploreCommunitiesViewModel,
    openCommunityClicked: (communityId: String) -> Unit
) {
    LazyColumn {
        // Items are added without keys, so Compose tells them apart by position.
        communities.forEach { community ->
            item {
                ExploreCommunityItem(
                    community = community,
                    viewModel = viewModel,
                    openCommunityClicked = { communityId -> openCommunityClicked(communityId) }
                )
            }
        }
    }
}
