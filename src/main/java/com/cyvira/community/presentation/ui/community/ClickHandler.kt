/*
 * Turns a click into one fixed community-list action, chosen by the integer id given at
 * construction; the clicked view is ignored. The actions are: close, open the explore screen, open
 * the game page, share, show the join or leave sheet, or select the home or live thread. The game,
 * share and join/leave branches each find the "current community" by matching
 * selectedThreadStateFlow's currentCommunityId against communityListStateFlow's communities, so
 * they act on whatever view-model state exists at click time. Branches that change the selection
 * update state before calling finishWithResult.
 */
package com.cyvira.community.presentation.ui.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.showToast
import com.cyvira.community.R
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.presentation.ui.exploreCommunities.ExploreCommunitiesActivity
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.gamedetails.presentation.ui.GamePageActivity
import kotlinx.coroutines.flow.update

/**
 * The id picks the branch in onClick. Ids 0 to 5 have their own actions, and any other value falls
 * through to the live-thread branch.
 */
internal class ClickHandler(
    val fragment: CommunityListFragment,
    val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id){
            // Id 0 only closes through finishWithResult and leaves the selection state untouched.
            0 -> fragment.finishWithResult()
            1 -> { // EXPLORE_COMMUNITIES
                val ctx = fragment.requireContext()
                // The explore screen gets an empty payload. Only the model's data field travels in
                // the intent extra.
                val redirectionData = NostraRedirectionDataModel(
                    RedirectionConstants.ScreenName.EXPLORE_COMMUNITIES,
                    ""
                )
                val intent = Intent(ctx, ExploreCommunitiesActivity::class.java)
                // The explore screen is started for a result on the hosting Activity rather than
                // on the fragment, so its result is delivered to that Activity's onActivityResult.
                intent.putExtra("redirectionDataKey", redirectionData.data)
                (ctx as Activity).startActivityForResult(intent, 180328)
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "explore_communities_click",
                    mapOf(
                        "user_id" to UserLoginStateManager.getUserId(),
                        "screen_name" to "community_list"
                    )
                )
            }
            2 -> { // open game details
                var communityModels = fragment.viewModel.communityListStateFlow.value.communities
                // Takes the first community whose communityId equals currentCommunityId, or null
                // if none matches or the list is empty. For example, with ids [a, b] and current
                // id b, the second entry is used.
                var currentCommunity = communityModels.firstOrNull { it.communityId == fragment.viewModel.selectedThreadStateFlow.value.currentCommunityId }
                val gameId = currentCommunity?.gameId
                val name = currentCommunity?.name
                // With no matched community or no gameId, nothing opens and no event is sent.
                if (gameId != null) {
                    val ctx = fragment.requireContext()
                    val data = NostraRedirectionDataModel(
                        RedirectionConstants.ScreenName.GAME_DETAILS,
                        gameId
                    )
                    val intent = Intent(ctx, GamePageActivity::class.java)
                    intent.putExtra("redirectionDataKey", data.data)
                    ctx.startActivity(intent)
                    NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                        "game_details_page_clicked",
                        mapOf(
                            "screen_name" to "community_list",
                            "user_id" to UserLoginStateManager.getUserId(),
                            "game_name" to name
                        )
                    )
                }
            }
            3 -> { // SHARE
                var communityModels = fragment.viewModel.communityListStateFlow.value.communities
                var currentCommunity = communityModels.firstOrNull { it.communityId == fragment.viewModel.selectedThreadStateFlow.value.currentCommunityId }
                val shareLink = currentCommunity?.shareLink
                // A missing community or share link shows a toast instead of the chooser. The
                // analytics event below is sent in both cases, with community_id null when no
                // community matched.
                if (currentCommunity == null || shareLink == null) {
                    showToast(fragment.requireContext())
                } else {
                    val context = fragment.requireContext()
                    // The share text is the formatted resource with the community name, then a
                    // blank line, then the link.
                    val shareBody = context.getString(R.string.share_body_for_community, currentCommunity.name) + "\n\n" + shareLink
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareBody)
                        putExtra(Intent.EXTRA_TITLE, "Example Share")
                    }
                    val chooser = Intent.createChooser(sendIntent, "Example Share")
                    context.startActivity(chooser)
                }
                val userId = UserLoginStateManager.getUserId()
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "share_community",
                    mapOf(
                        "user_id" to userId,
                        "community_id" to currentCommunity?.communityId,
                        "screen_name" to "community_list"
                    )
                )
            }
            4 -> { // join or leave community
                var communityModels = fragment.viewModel.communityListStateFlow.value.communities
                var currentCommunity = communityModels.firstOrNull { it.communityId == fragment.viewModel.selectedThreadStateFlow.value.currentCommunityId }
                // A null community or a null communityId yields null, so ?.also shows nothing. A
                // joined community gets the leave sheet; any other state (false or null) gets the
                // join sheet.
                currentCommunity
                    ?.let { community ->
                        when (val communityId = community.communityId) {
                            null -> null
                            else -> {
                                when (community.isJoined) {
                                    true -> LeaveCommunityBottomSheetFragment()
                                        .apply {
                                            // The leave sheet receives the whole community as JSON
                                            // under the "community" key, encoded with
                                            // Community.serializer().
                                            arguments = Bundle()
                                                .apply {
                                                    putString(
                                                        "community",
                                                        ObjectSerializer.json.encodeToString(
                                                            Community.serializer(),
                                                            community
                                                        )
                                                    )
                                                }
                                            // The sheet's listener gets the community id, which is
                                            // known to be non-null in this branch, along with the
                                            // community itself and a fixed 0.
                                            listener = CommunityPostReactionAction(
                                                fragment,
                                                communityId,
                                                community,
                                                0
                                            )
                                        }
                                    else -> JoinCommunityBottomSheetFragment.newInstance(community)
                                }

                            }

                        }
                    }?.also {
                        // The sheet is shown on childFragmentManager, so it belongs to this
                        // fragment. Its own tag is used as the transaction tag.
                        it.show(fragment.childFragmentManager, it.tag)
                    }
            }
            5 -> { // HOME_THREAD
                // The home thread is selected before finishWithResult, so the result is produced
                // after the selection call.
                fragment.viewModel.selectHomeThread()
                fragment.finishWithResult()
            }
            else -> { // LIVE_THREAD
                var stateFlow = fragment.viewModel.selectedThreadState
                // Clears the group and thread ids, copies currentCommunityId into
                // selectedCommunityId and marks the type LIVE, all in a single update of the flow.
                stateFlow.update {
                    it.copy(
                        selectedGroupId = null,
                        selectedThreadId = null,
                        selectedCommunityId = fragment.viewModel.selectedThreadStateFlow.value.currentCommunityId,
                        selectedThreadType = SelectedThreadType.LIVE
                    )
                }
                fragment.finishWithResult()
            }
        }
    }
}
