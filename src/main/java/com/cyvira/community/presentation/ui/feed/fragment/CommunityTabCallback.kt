package com.cyvira.community.presentation.ui.feed.fragment

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.createpost.CreatePostScreenData
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Callbacks used by CommunityTabFragmentV2.
 * Each callback is a standalone class that receives the fragment it works on.
 */

/** Paging state observer — shows/hides shimmer, error, and recycler based on LoadState */
class CommunityTabPagingStatesCallback(
    private val fragment: CommunityTabFragmentV2,
) : (CombinedLoadStates) -> Unit {
    /**
     * Runs on every combined load state change, so each view's visibility is recomputed from the
     * refresh state alone; append and prepend states never hide the list.
     */
    override fun invoke(loadStates: CombinedLoadStates) {
        val isRefreshing = loadStates.refresh is LoadState.Loading

        // Shimmer is shown only while the refresh is loading
        fragment.binding.connectTabShimmer.visibility = if (isRefreshing) View.VISIBLE else View.GONE

        // Any refresh error shows the error view, even when earlier pages are already on screen.
        if (loadStates.refresh is LoadState.Error) {
            fragment.binding.feedErrorView.visibility = View.VISIBLE
        } else {
            fragment.binding.feedErrorView.visibility = View.GONE
        }

        // Hide recycler while loading or showing the error view, show it once data is loaded
        fragment.binding.feedRecyclerView.visibility = if (loadStates.refresh is LoadState.Loading) {
            View.GONE
        } else if (loadStates.refresh is LoadState.Error) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // A requested refresh is finished in a coroutine; otherwise just stop the refresh indicator
        if (fragment.pendingRefresh) {
            fragment.pendingRefresh = false
            // Tied to the view lifecycle, so the delayed scroll is cancelled if the view is
            // destroyed first.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                // The 300 ms pause lets the list settle before jumping to position 0.
                delay(300)
                fragment.binding.feedRecyclerView.scrollToPosition(0)
            }
        } else {
            fragment.binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}

/** Create post click listener — opens Create Post flow, or the join sheet when not joined */
class CommunityTabCreatePostCallback(
    private val fragment: CommunityTabFragmentV2,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.trackCreatePostClick()
        val state = fragment.viewModel.feedStateFlow.value
        val selectedCommunity = state.selectedCommunity
        // With no selected community, or one the user has not joined, the join sheet is shown
        // instead.
        if (selectedCommunity != null && selectedCommunity.isJoined) {
            NostraRedirectionManager.openCreatePost(
                fragment.requireContext(),
                NostraRedirectionDataModel(
                    RedirectionConstants.ScreenName.CREATE_POST,
                    ObjectSerializer.json.encodeToString(
                        CreatePostScreenData.serializer(),
                        CreatePostScreenData(
                            SelectedThreadState(
                                selectedGroupId = state.selectedGroup?.groupId,
                                selectedThreadId = state.selectedThread?.threadId,
                                selectedCommunityId = selectedCommunity.communityId,
                            ),
                        ),
                    ),
                ),
            )
        } else {
            fragment.openJoinCommunityFlow()
        }
    }
}

/** Post user action callback — handles save, opt-out, follow, delete, report, share actions */
class CommunityTabPostUserActionCallback(
    private val fragment: CommunityTabFragmentV2,
) : (PostUserAction) -> Unit {
    override fun invoke(action: PostUserAction) {
        when (action) {
            PostUserAction.SAVE_POST -> {
                // Save, delete and report reload the feed; not-interested and share only show a
                // toast.
                fragment.viewModel.invalidatePagingSource()
                Toast.makeText(fragment.requireContext(), "Post Saved!", Toast.LENGTH_SHORT).show()
            }
            PostUserAction.NOT_INTERESTED -> {
                Toast.makeText(fragment.requireContext(), "Post Removed from your feed!", Toast.LENGTH_SHORT).show()
            }
            PostUserAction.EDIT_POST -> {
                // no action
            }
            PostUserAction.DELETE_POST -> {
                fragment.viewModel.invalidatePagingSource()
                Toast.makeText(fragment.requireContext(), "Post Deleted!", Toast.LENGTH_SHORT).show()
            }
            PostUserAction.REPORT_POST -> {
                fragment.viewModel.invalidatePagingSource()
                Toast.makeText(fragment.requireContext(), "Post Reported!", Toast.LENGTH_SHORT).show()
            }
            PostUserAction.SHARE_POST -> {
                Toast.makeText(fragment.requireContext(), "Post Shared!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/** Boolean state observer — forwards the value to the wrapped callback */
class CommunityTabLoginStateCallback(
    private val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Passes every value through unchanged, including repeats.
        callback(value)
    }
}

/**
 * Receives the user's answer in the data privacy sheet: true when the policy is accepted, false
 * when declined.
 */
fun interface CommunityTabCallback {
    fun invoke(accepted: Boolean)
}
