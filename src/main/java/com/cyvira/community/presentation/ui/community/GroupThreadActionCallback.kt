/*
 * Handles two-argument callbacks from the group-thread list. Id 0 selects a thread given a group
 * id and a thread id; any other id asks the view model for more threads. Selecting a thread that
 * differs from the stored one updates selectedThreadState first, then rewrites the isSelected
 * flags in groupThreadState. The select_thread event is sent whether or not the selection changed.
 */
package com.cyvira.community.presentation.ui.community

import androidx.lifecycle.lifecycleScope
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GroupThreadActionCallback(
    val fragment: CommunityListFragment,
    val id: Int
) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        when (id) {
            0 -> { //ON_THREAD_SELECTED
                p1 as String
                p2 as String
                // Proceeds only if the group id or the thread id differs from the stored
                // selection. Tapping the already-selected thread skips both updates but still logs
                // the event.
                if (fragment.viewModel.selectedThreadStateFlow.value.selectedGroupId != p1
                    || fragment.viewModel.selectedThreadStateFlow.value.selectedThreadId != p2
                ) {
                    fragment.viewModel.selectedThreadState
                        .update {
                            // selectedCommunityId is copied from currentCommunityId inside the
                            // same update lambda, so the thread and its community come from one
                            // state snapshot.
                            it.copy(
                                selectedGroupId = p1,
                                selectedThreadId = p2,
                                selectedCommunityId = it.currentCommunityId,
                                selectedThreadType = SelectedThreadType.THREAD,
                            )
                        }

                    fragment.viewModel.groupThreadState
                        .update {
                            // Sets isSelected only on ThreadItems whose group id and thread id
                            // both match, and clears it on every other thread. Other item kinds
                            // pass through unchanged. For items (g1,t1), (g1,t2), (g2,t2),
                            // selecting g1,t2 marks only the second, because matching on the
                            // thread id alone would also mark (g2,t2).
                            it.copy(
                                groupThreadItems = it.groupThreadItems
                                    .map { groupThreadItem ->
                                        when (groupThreadItem) {
                                            is GroupThreadListItem.ThreadItem -> groupThreadItem.copy(
                                                thread = groupThreadItem.thread.copy(
                                                    isSelected = groupThreadItem.groupId == p1
                                                            && groupThreadItem.thread.threadId == p2
                                                )
                                            )

                                            else -> groupThreadItem
                                        }
                                    }
                            )
                        }
                }
                // community_id is read after the update, so after a change it is the value just
                // copied from currentCommunityId.
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    "select_thread",
                    mapOf(
                        "user_id" to UserLoginStateManager.getUserId(),
                        "screen_name" to "community_list",
                        "thread_id" to p2,
                        "group_id" to p1,
                        "community_id" to fragment.viewModel.selectedThreadStateFlow.value.selectedCommunityId
                    )
                )
                // The list shows the new mark through the fragment's group-thread state collector.
            }

            else -> { //LOAD_MORE
                // The Int and String arguments are cast and passed unchanged to loadMoreThreads.
                p1 as Int
                p2 as String
                fragment.viewModel.loadMoreThreads(p1, p2)
            }
        }
    }
}
