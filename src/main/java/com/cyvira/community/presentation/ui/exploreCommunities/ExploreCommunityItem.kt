/*
 * Draws one community row: it remembers a boolean loading state across recompositions, reads the
 * current Android context and lays out a Row that fills the full width.
 */
package com.cyvira.community.presentation.ui.exploreCommunities

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.presentation.viewmodel.ExploreCommunitiesViewModel

@Composable
fun ExploreCommunityItem(
    community: Community,
    viewModel: ExploreCommunitiesViewModel,
    openCommunityClicked: (communityId: String) -> Unit
) {
    // The flag survives recomposition but starts again as false whenever this item leaves and
    // re-enters the composition.
    var isLoading by remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth()) {
    }
}
