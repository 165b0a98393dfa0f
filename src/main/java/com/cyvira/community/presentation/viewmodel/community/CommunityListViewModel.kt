/*
 * Loads a community sidebar: it pages in communities and, for the current community, pages in
 * groups with their top threads, and it tracks which community, group and thread are selected.
 * Three state flows hold this data: the community list, a flat list of group and thread rows, and
 * the selection. Screens read the read-only views, while click handlers may write the two internal
 * mutable ones. A successful communities page also starts a groups fetch, and selecting a
 * community cancels and clears the group list before fetching it again after a short pause.
 * Leaving a community, loading more threads, refresh and retry all handle the repository's
 * Loading, Success and Error results the same way.
 */
package com.cyvira.community.presentation.viewmodel.community

import androidx.lifecycle.viewModelScope
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.network.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class CommunityListViewModel(private val repository: CommunityRepositoryImpl) : BaseViewModel() {
    /**
     * Holds the communities collected so far, with their paging, loading and error fields; screens
     * read it through communityListStateFlow.
     */
    private val _communityListState = MutableStateFlow(CommunityListState())
    val communityListStateFlow: StateFlow<CommunityListState> = _communityListState

    /**
     * Holds the flat list of group headers, thread rows, load-more rows and dividers that the
     * group list shows, with its own paging, loading and error fields.
     */
    private val _groupThreadState = MutableStateFlow(GroupThreadState())

    /**
     * The screen's click handlers edit the thread selection and the marked thread directly.
     */
    internal val groupThreadState: MutableStateFlow<GroupThreadState>
        get() = _groupThreadState
    val groupThreadStateFlow: StateFlow<GroupThreadState> = _groupThreadState

    /**
     * Every fetch reads this: currentCommunityId is the community whose groups are shown, while
     * the selected ids describe the item that was chosen.
     */
    private val _selectedThreadState = MutableStateFlow(SelectedThreadState())

    internal val selectedThreadState: MutableStateFlow<SelectedThreadState>
        get() = _selectedThreadState
    val selectedThreadStateFlow: StateFlow<SelectedThreadState> = _selectedThreadState

    /**
     * These jobs let each fetch skip while its last load is still running, and let selectCommunity
     * and refresh cancel a load in progress.
     */
    private var communitiesJob: Job? = null
    private var groupsJob: Job? = null

    fun fetchCommunities() {
        // Returns early after a short last page or while a load is running, so repeated scroll
        // calls never ask for the same page twice.
        if (!_communityListState.value.hasNextPage || communitiesJob?.isActive == true) return

        // Set before the launch so the screen shows loading at once, not only when the repository
        // emits Loading.
        _communityListState.updateAndGet {
            it.copy(
                isLoading = true
            )
        }

        communitiesJob = viewModelScope.launch {
            // Asks for the page after the last one received, for the current community.
            repository.fetchCommunities(
                pageNo = _communityListState.value.communitiesLastPageNumber + 1,
                communityId = _selectedThreadState.value.currentCommunityId
            ).collect { result ->
                when (result) {
                    is Result.Loading -> _communityListState.updateAndGet {
                        it.copy(
                            isLoading = true,
                            error = null
                        )
                    }

                    is Result.Success -> {
                        val communities = result.data.data.communities
                        // Worked out from the unfiltered page: with a page size of 20, a full page
                        // of 20 means more may follow even if the filter below keeps only 3; 7
                        // returned means this was the last page.
                        val hasNextPage = communities.size == result.data.data.pageSize

                        _communityListState.getAndUpdate { oldState ->
                            val newCommunities = communities
                                .filter {
                                    // Only pinned communities, the selected one and the current
                                    // one are kept; the others on the page are dropped.
                                    it.isPinned || it.communityId == _selectedThreadState.value.selectedCommunityId || it.communityId == _selectedThreadState.value.currentCommunityId
                                }

                            // The community shown is marked selected before it joins the list.
                            val markedCommunities = newCommunities.map {
                                if (it.communityId == _selectedThreadState.value.currentCommunityId) {
                                    it.copy(isSelected = true)
                                } else it
                            }

                            // Pages are added in the order they arrive; a community that shows up
                            // on two pages is listed twice.
                            val newCommunityList = oldState.communities.plus(markedCommunities)

                            // Built new rather than copied, so every field of the state is
                            // replaced here.
                            CommunityListState(
                                communities = newCommunityList,
                                communitiesLastPageNumber = result.data.data.pageNo,
                                hasNextPage = hasNextPage,
                                defaultCommunityId = result.data.data.defaultCommunityId,
                                isLoading = false,
                                error = null
                            )
                        }

                        // Each successful communities page also asks for groups; the guard in
                        // fetchGroupsWithTopThreads makes this call do nothing while groups are
                        // loading or no pages are left.
                        fetchGroupsWithTopThreads()
                    }

                    is Result.Error -> _communityListState.updateAndGet {
                        it.copy(
                            isLoading = false,
                            error = result.error
                        )
                    }
                }
            }
        }
    }

    fun fetchGroupsWithTopThreads() {
        // Works like the guard in fetchCommunities; selectCommunity and refresh reset hasNextPage
        // and cancel groupsJob so the guard lets the next call through.
        if (!_groupThreadState.value.hasNextPage || groupsJob?.isActive == true) return

        _groupThreadState.updateAndGet {
            it.copy(
                isLoading = true
            )
        }

        groupsJob = viewModelScope.launch {
            // Sends the current community along with the selected group and thread.
            repository.fetchGroupsWithTopThreads(
                pageNo = _groupThreadState.value.groupsLastPageNumber + 1,
                communityId = _selectedThreadState.value.currentCommunityId,
                groupId = _selectedThreadState.value.selectedGroupId,
                threadId = _selectedThreadState.value.selectedThreadId
            ).collect { result ->
                when (result) {
                    is Result.Loading -> _groupThreadState.updateAndGet {
                        it.copy(
                            isLoading = true,
                            error = null
                        )
                    }

                    is Result.Success -> {
                        val groups = result.data.data.groups

                        // The returned old value is not used; getAndUpdate just applies the change
                        // atomically and runs the lambda again if another write got in first.
                        _groupThreadState.getAndUpdate { state ->
                            val groupItemsFromGroups = groups.flatMap { group ->
                                val groupId = group.groupId
                                // Each group becomes its header, one row per top thread, a
                                // load-more row starting at 0 and a divider, so a group with 2 top
                                // threads gives 5 items.
                                val groupItem = GroupThreadListItem.GroupItem(group)
                                // isSelected is set on the thread object itself, not on a copy.
                                val threadItems = group.topThreads.map { thread ->
                                    // Mark the thread that is currently selected
                                    thread.isSelected =
                                        thread.threadId == _selectedThreadState.value.selectedThreadId
                                    // groupId!! throws a NullPointerException for a group that has
                                    // no id, which ends this collect.
                                    GroupThreadListItem.ThreadItem(groupId!!, thread)
                                }
                                (listOf(groupItem) + threadItems) + listOf(
                                    GroupThreadListItem.LoadMoreThreadsItem(groupId!!, 0),
                                    GroupThreadListItem.GroupDividerItem(groupId)
                                )
                            }
                            // New groups go after the items from earlier pages.
                            val newItems = state.groupThreadItems + groupItemsFromGroups

                            GroupThreadState(
                                groupThreadItems = newItems,
                                groupsLastPageNumber = result.data.data.pageNo,
                                hasNextPage = groups.size == result.data.data.pageSize,
                                isLoading = false,
                                error = null
                            )
                        }
                    }

                    is Result.Error -> {
                        _groupThreadState.updateAndGet {
                            it.copy(
                                isLoading = false,
                                error = result.error
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * On success this removes the community from the list and then fixes the selection; onError
     * runs only after the error is stored.
     */
    fun leaveCommunity(communityId: String, onError: () -> Unit = {}) {
        _communityListState.updateAndGet { it.copy(isLoading = true) }
        viewModelScope.launch {
            repository.leaveCommunity(communityId).collect { result ->
                when (result) {
                    is Result.Loading -> _communityListState.updateAndGet {
                        it.copy(
                            isLoading = true, error = null
                        )
                    }

                    is Result.Success -> {
                        _communityListState.updateAndGet {
                            val filteredList =
                                it.communities.filter { community -> community.communityId != communityId }

                            it.copy(
                                communities = filteredList, isLoading = false, error = null
                            )
                        }

                        // When a different community was selected, selecting it again fetches
                        // groups again only if it is not already current, because selectCommunity
                        // returns early for the current id.
                        if (_selectedThreadState.value.selectedCommunityId != communityId) {
                            _selectedThreadState.value.selectedCommunityId?.let { selectCommunity(it) }
                        } else {
                            // Falls back first to the default community if it is still listed,
                            // then to the first listed community, then to an empty id when the
                            // list is empty.
                            val newSelectedCommunityId =
                                communityListStateFlow.value.communities.firstOrNull { community ->
                                    community.communityId == communityListStateFlow.value.defaultCommunityId
                                }?.communityId
                                    ?: communityListStateFlow.value.communities.firstOrNull()?.communityId
                                    ?: ""
                            // Must run before selectHomeThread, which copies currentCommunityId
                            // into selectedCommunityId and so needs the new id already set.
                            selectCommunity(newSelectedCommunityId)
                            selectHomeThread()
                        }
                    }

                    is Result.Error -> {
                        _communityListState.updateAndGet {
                            it.copy(
                                isLoading = false, error = result.error
                            )
                        }
                        onError()
                    }
                }
            }
        }
    }

    /**
     * Unlike the other loads, this has no job or guard; the thread-id check below is the only
     * thing that stops duplicates between overlapping calls.
     */
    fun loadMoreThreads(page: Int, groupId: String) {
        _groupThreadState.updateAndGet { it.copy(isLoading = true) }
        viewModelScope.launch {
            repository.fetchThreads(page, groupId).collect { result ->
                when (result) {
                    is Result.Loading -> _groupThreadState.updateAndGet {
                        it.copy(
                            isLoading = true, error = null
                        )
                    }

                    is Result.Success -> {
                        val threads = result.data.data.threads
                        val pageSize = result.data.data.pageSize

                        _groupThreadState.getAndUpdate { state ->
                            val currentItems = groupThreadStateFlow.value.groupThreadItems
                            val currentItemsMutable = currentItems.toMutableList()

                            // New threads go where the group's load-more row is; if that row is
                            // gone, the items stay the same.
                            val loadMoreOldPosition =
                                currentItemsMutable.indexOfLast { it is GroupThreadListItem.LoadMoreThreadsItem && it.groupId == groupId }

                            if (loadMoreOldPosition != -1) {
                                // The ids of threads already shown for this group, so a page that
                                // overlaps earlier rows adds only threads not yet seen.
                                val existingThreadsIds =
                                    currentItemsMutable.filterIsInstance<GroupThreadListItem.ThreadItem>()
                                        .filter { it.groupId == groupId }.map { it.thread.threadId }
                                        .toSet()

                                val newThreadItems =
                                    threads.filter { it.threadId !in existingThreadsIds }.map { thread ->
                                        thread.isSelected =
                                            thread.threadId == _selectedThreadState.value.selectedThreadId
                                        GroupThreadListItem.ThreadItem(groupId, thread)
                                    }

                                if (newThreadItems.isNotEmpty()) {
                                    // Inserting at the load-more row's index moves that row down
                                    // behind the new threads.
                                    currentItemsMutable.addAll(
                                        loadMoreOldPosition, newThreadItems
                                    )
                                }

                                // Example: if the load-more row is at 5 and 3 new threads go in at
                                // 5 to 7, the row ends up at 8 = 3 + 5. A page shorter than
                                // pageSize, counted before duplicates are removed, ends the group
                                // and removes the row; a full page replaces the row with one
                                // holding the size of the page just received.
                                if (threads.size < pageSize) {
                                    currentItemsMutable.removeAt(newThreadItems.size + loadMoreOldPosition)
                                } else {
                                    currentItemsMutable[newThreadItems.size + loadMoreOldPosition] =
                                        GroupThreadListItem.LoadMoreThreadsItem(
                                            groupId, threads.size
                                        )
                                }
                            }

                            state.copy(
                                groupThreadItems = currentItemsMutable, isLoading = false, error = null
                            )
                        }
                    }

                    is Result.Error -> _groupThreadState.updateAndGet {
                        it.copy(
                            isLoading = false,
                            error = result.error,
                        )
                    }
                }
            }
        }
    }

    fun selectCommunity(communityId: String) {
        // Selecting the current community again does nothing, so its groups are not cleared.
        if (selectedThreadStateFlow.value.currentCommunityId == communityId) return

        _selectedThreadState.getAndUpdate { it.copy(currentCommunityId = communityId) }

        // At most one listed community ends up marked selected: the one matching the new id.
        _communityListState.getAndUpdate {
            it.copy(
                communities = it.communities.map { community ->
                    community.copy(isSelected = community.communityId == communityId)
                })
        }

        // Cancelled first so a page for the old community cannot fill the cleared list, and so the
        // guard in fetchGroupsWithTopThreads lets the new load start.
        groupsJob?.cancel()
        // Page 0 and hasNextPage true make the next fetch ask for page 1 of the new community.
        _groupThreadState.updateAndGet {
            it.copy(
                groupThreadItems = emptyList(),
                groupsLastPageNumber = 0,
                hasNextPage = true,
            )
        }
        viewModelScope.launch {
            // groupsJob does not track this delayed launch, so cancelling groupsJob does not stop
            // a fetch that is still waiting here.
            delay(500)

            fetchGroupsWithTopThreads()
        }
    }

    fun selectHomeThread() {
        // Clears the group and thread selection and sets the selected community to the current
        // one.
        _selectedThreadState.getAndUpdate {
            it.copy(
                selectedGroupId = null,
                selectedThreadId = null,
                selectedCommunityId = selectedThreadStateFlow.value.currentCommunityId,
                selectedThreadType = SelectedThreadType.HOME
            )
        }
    }

    /**
     * Starts over: communities and groups are loaded again from their first pages.
     */
    fun refresh() {
        // Cancelling both jobs lets the guards through even if a load was still running.
        communitiesJob?.cancel()
        groupsJob?.cancel()
        _communityListState.value = CommunityListState()
        _groupThreadState.value = GroupThreadState()
        // When fetchCommunities succeeds it calls fetchGroupsWithTopThreads too; while the groups
        // load started on the next line is running, that call returns at once.
        fetchCommunities()
        fetchGroupsWithTopThreads()
    }

    /**
     * Repeats whichever load failed last.
     */
    fun retry() {
        // If both loads failed, both are retried; each error field is cleared by that load's next
        // Loading or Success result.
        if (communityListStateFlow.value.error != null) fetchCommunities()
        if (groupThreadStateFlow.value.error != null) fetchGroupsWithTopThreads()
    }
}
