/*
 * Backs a screen where the user picks a community, then a group or thread inside it, using three
 * state flows: the paged community list, a flat list of group rows with their threads, and the
 * current selection. fetchCommunities loads a page and, on success, chains into
 * fetchGroupsWithTopThreads, which appends each group with its top threads. loadMoreThreads then
 * splices further thread pages in front of that group's load-more row. Clicks rewrite the
 * selection and re-mark matching rows, while resetSelectedThread, onCommunityClick and refresh
 * cancel tracked jobs and empty lists before reloading.
 */
package com.cyvira.community.presentation.viewmodel.community

import androidx.lifecycle.viewModelScope
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.community.data.model.feed.Community
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.GroupDividerItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.GroupItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.LoadMoreThreadsItem
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem.ThreadItem
import com.cyvira.network.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangeCommunityViewModel(
    private val communityRepository: CommunityRepositoryImpl
) : BaseViewModel() {

    /**
     * Each mutable flow is written only inside this class; the public StateFlow beside it is the
     * same object, typed read-only.
     */
    private val mutableCommunityListState = MutableStateFlow(CommunityListState())
    val communityListState: StateFlow<CommunityListState> = mutableCommunityListState

    private val mutableGroupThreadState = MutableStateFlow(GroupThreadState())
    val groupThreadState: StateFlow<GroupThreadState> = mutableGroupThreadState

    private val mutableSelectedThread = MutableStateFlow(SelectedThreadState())
    val selectedThread: StateFlow<SelectedThreadState> = mutableSelectedThread

    /**
     * Kept so resetSelectedThread and onCommunityClick can cancel an in-flight page before the
     * lists are replaced; loadMoreThreads launches without storing its job.
     */
    private var communitiesJob: Job? = null
    private var groupsJob: Job? = null

    /**
     * When the live selection has no group or thread id, thread rows fall back to these ids to
     * decide which one is marked selected.
     */
    var savedSelectedThread: SelectedThreadState? = null

    fun fetchCommunities() {
        // No more community data to fetch
        if (!communityListState.value.hasNextPage) {
            return
        }

        // Update loading state
        mutableCommunityListState.update {
            // Set before launching, so the state reads as loading from the moment this call
            // returns, before the repository flow emits anything.
            it.copy(isLoading = true)
        }

        communitiesJob = viewModelScope.launch {
            this@ChangeCommunityViewModel.selectedThread.value.selectedCommunityId.let {
                // Asks for the page after the last one stored, scoped to the currently selected
                // community id.
                communityRepository.fetchCommunities(
                    pageNo = communityListState.value.communitiesLastPageNumber + 1,
                    communityId = it
                ).collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            val response = result.data
                            val fetchedCommunities = response.data.communities
                            // Keep default communities and mark the selected one
                            // The pinned communities and the selected one are listed; the
                            // selected one is marked.
                            val defaultCommunity = fetchedCommunities
                                .filter {
                                    it.isPinned || it.communityId == this@ChangeCommunityViewModel.selectedThread.value.selectedCommunityId
                                }
                                .map {
                                    it.copy(isSelected = it.communityId == this@ChangeCommunityViewModel.selectedThread.value.selectedCommunityId)
                                }


                            // hasNextPage compares the unfiltered page with pageSize: with
                            // pageSize 20, a page of 20 keeps paging even if only 2 pass the
                            // filter, while a page of 7 stops it. Kept rows are appended to those
                            // already held.
                            mutableCommunityListState.update {
                                it.copy(
                                    communities = it.communities + defaultCommunity,
                                    isLoading = false,
                                    communitiesLastPageNumber = response.data.pageNo,
                                    hasNextPage = fetchedCommunities.size == response.data.pageSize,
                                    error = null
                                )
                            }

                            // Groups load only after a community page succeeds, and again after
                            // each later page; fetchGroupsWithTopThreads returns early once its
                            // own hasNextPage is false.
                            fetchGroupsWithTopThreads()
                        }

                        is Result.Error -> mutableCommunityListState.update {
                            // An error keeps the rows already loaded and leaves the page number
                            // unchanged, so retry requests the same page again.
                            it.copy(
                                isLoading = false,
                                error = result.error
                            )
                        }

                        is Result.Loading -> mutableCommunityListState.update {
                            it.copy(isLoading = true, error = null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the page after groupsLastPageNumber for the selected community, also passing the
     * selected group and thread ids, and appends the resulting rows to those already held.
     */
    fun fetchGroupsWithTopThreads() {
        // No more groups data to fetch
        if (!groupThreadState.value.hasNextPage) {
            return
        }

        // Update loading state
        mutableGroupThreadState.update {
            it.copy(isLoading = true)
        }

        groupsJob = viewModelScope.launch {
            communityRepository.fetchGroupsWithTopThreads(
                pageNo = groupThreadState.value.groupsLastPageNumber + 1,
                communityId = this@ChangeCommunityViewModel.selectedThread.value.selectedCommunityId,
                groupId = this@ChangeCommunityViewModel.selectedThread.value.selectedGroupId,
                threadId = this@ChangeCommunityViewModel.selectedThread.value.selectedThreadId
            ).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        val response = result.data
                        val groups = response.data.groups
                        mutableGroupThreadState.update { previous ->
                            val updatedList = previous.groupThreadItems.toMutableList()
                            // Each group becomes a header row, one row per top thread, a load-more
                            // row starting at page 0, and a divider; a group with 3 top threads
                            // adds 6 rows. The !! makes a group without an id throw here.
                            val newItems = groups.flatMap { group ->
                                listOf(GroupItem(group)) +
                                        group.topThreads.map { thread ->
                                            thread.isSelected = group.groupId == this@ChangeCommunityViewModel.selectedThread.value.selectedGroupId
                                                ?: savedSelectedThread?.selectedGroupId
                                                    &&
                                                    (thread.threadId == this@ChangeCommunityViewModel.selectedThread.value.selectedThreadId
                                                        ?: savedSelectedThread?.selectedThreadId)
                                            // The flag set above parses as groupId == (live group
                                            // id ?: saved group id) && threadId == (live thread id
                                            // ?: saved thread id), since elvis binds tighter than
                                            // ==. It is written onto the fetched thread object
                                            // itself.
                                            ThreadItem(group.groupId!!, thread)
                                        } +
                                listOf(
                                    LoadMoreThreadsItem(group.groupId!!, 0),
                                    GroupDividerItem(group.groupId)
                                )
                            }
                            updatedList.addAll(newItems)

                            // hasNextPage follows the same full-page rule as communities: fewer
                            // groups than pageSize means the last page was reached.
                            previous.copy(
                                groupThreadItems = updatedList,
                                groupsLastPageNumber = response.data.pageNo,
                                hasNextPage = groups.size == response.data.pageSize,
                                isLoading = false,
                                error = null
                            )
                        }
                    }

                    is Result.Error -> mutableGroupThreadState.update {
                        it.copy(
                            isLoading = false,
                            error = result.error
                        )
                    }

                    is Result.Loading -> mutableGroupThreadState.update {
                        it.copy(isLoading = true, error = null)
                    }
                }
            }
        }
    }

    /**
     * Fetches one page of threads for one group and splices them in above that group's load-more
     * row, leaving other groups' rows untouched.
     */
    fun loadMoreThreads(page: Int, groupId: String) {
        // Update loading state
        mutableGroupThreadState.update {
            // This is the shared isLoading flag of the whole group list, not a per-group flag.
            it.copy(isLoading = true)
        }

        viewModelScope.launch {
            communityRepository.fetchThreads(page = page, groupId = groupId).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        val response = result.data
                        val fetchedThreads = response.data.threads
                        // pageSize serves as the full-page mark: a reply shorter than it ends
                        // paging for this group.
                        val totalThreads = response.data.pageSize

                        mutableGroupThreadState.update { previous ->
                            val updatedList = previous.groupThreadItems.toMutableList()
                            // The group's load-more row marks where its threads end. If it is
                            // gone, for example after the lists were reset, the page is dropped
                            // but loading still clears.
                            val loadMoreIndex = updatedList.indexOfLast {
                                it is LoadMoreThreadsItem && it.groupId == groupId
                            }

                            if (loadMoreIndex != -1) {
                                // Ids already shown for this group are skipped so an overlapping
                                // page adds no duplicate rows; the end-of-paging check below still
                                // counts the unfiltered reply.
                                val existingThreadIds = updatedList
                                    .filterIsInstance<ThreadItem>()
                                    .filter { it.groupId == groupId }
                                    .map { it.thread.threadId }
                                    .toSet()

                                val newThreads = fetchedThreads.filter {
                                        it.threadId !in existingThreadIds
                                    }
                                val newThreadItems = newThreads
                                    .map { thread ->
                                        thread.isSelected = groupId == this@ChangeCommunityViewModel.selectedThread.value.selectedGroupId
                                            ?: savedSelectedThread?.selectedGroupId
                                                &&
                                                (thread.threadId == this@ChangeCommunityViewModel.selectedThread.value.selectedThreadId
                                                    ?: savedSelectedThread?.selectedThreadId)
                                        ThreadItem(groupId, thread)
                                    }
                                // Inserting at loadMoreIndex pushes the load-more row down: with
                                // the row at 5 and 3 new threads, the threads land at 5 to 7 and
                                // the row moves to 8.
                                if (newThreadItems.isNotEmpty())
                                    updatedList.addAll(loadMoreIndex, newThreadItems)
                                if (fetchedThreads.size < totalThreads) {
                                    // newThreadItems were inserted before the LoadMoreThreadsItem,
                                    // so it now sits at loadMoreIndex + newThreadItems.size. If
                                    // fewer threads came back than totalCount, that item is
                                    // removed; otherwise it is replaced with one whose last page
                                    // is the page just loaded.
                                    updatedList.removeAt(newThreadItems.size + loadMoreIndex)
                                } else {
                                    // Storing page means the next loadMoreThreads(item) call asks
                                    // for page + 1; on a fresh row built with 0, the first click
                                    // asks for page 1.
                                    updatedList[newThreadItems.size + loadMoreIndex] =
                                        LoadMoreThreadsItem(groupId, page)
                                }
                            }

                            previous.copy(
                                groupThreadItems = updatedList,
                                isLoading = false,
                                error = null
                            )
                        }
                    }

                    is Result.Error -> mutableGroupThreadState.update {
                        it.copy(isLoading = false, error = result.error)
                    }

                    is Result.Loading -> mutableGroupThreadState.update {
                        it.copy(isLoading = true, error = null)
                    }
                }
            }
        }
    }

    /**
     * Starts a new pick from [state]: the selection is reset to it and the lists are emptied, so
     * the next fetch loads them for its community.
     */
    fun resetSelectedThread(state: SelectedThreadState) {
        // Jobs are cancelled first so a page still in flight does not write into the emptied
        // states below.
        communitiesJob?.cancel()
        groupsJob?.cancel()
        mutableSelectedThread.value = state
        mutableCommunityListState.value = CommunityListState()
        mutableGroupThreadState.value = GroupThreadState()
    }

    /**
     * Picking another community clears the group and thread and loads that community's groups.
     */
    fun onCommunityClick(community: Community) {
        // A community without an id, or the one already selected, is ignored, so a repeat click
        // does not reload its groups.
        val communityId = community.communityId ?: return
        if (communityId == selectedThread.value.selectedCommunityId) return
        mutableSelectedThread.update {
            it.copy(
                selectedCommunityId = communityId,
                selectedGroupId = null,
                selectedThreadId = null,
                selectedThreadType = SelectedThreadType.COMMUNITY
            )
        }
        // Only the isSelected flags change; the loaded community pages and their paging position
        // stay as they are.
        mutableCommunityListState.update { state ->
            state.copy(communities = state.communities.map { it.copy(isSelected = it.communityId == communityId) })
        }
        // The old community's group fetch is cancelled and the group state replaced before
        // fetching, so paging restarts from the default page number for the new community.
        groupsJob?.cancel()
        mutableGroupThreadState.value = GroupThreadState()
        fetchGroupsWithTopThreads()
    }

    /**
     * Picking a group selects the whole group.
     */
    fun onGroupClick(item: GroupThreadListItem) {
        if (item !is GroupItem) return
        // Passing a null thread id makes updateSelectedThread record the selection with type
        // GROUP.
        updateSelectedThread(item.group.groupId, null)
    }

    /**
     * Picking a thread selects it within its group.
     */
    fun onThreadClick(item: GroupThreadListItem) {
        if (item !is ThreadItem) return
        updateSelectedThread(item.groupId, item.thread.threadId)
    }

    /**
     * Selects [groupId] and, when given, [threadId], and marks that thread in the list.
     */
    fun updateSelectedThread(groupId: String?, threadId: String?) {
        mutableSelectedThread.update {
            it.copy(
                selectedGroupId = groupId,
                selectedThreadId = threadId,
                selectedThreadType = if (threadId != null) SelectedThreadType.THREAD else SelectedThreadType.GROUP
            )
        }
        // Each thread row is copied with a fresh isSelected, so only the row whose group and
        // thread ids both match stays marked; a group pick passes null, which unmarks every thread
        // with an id. Other row types pass through unchanged.
        mutableGroupThreadState.update { state ->
            state.copy(groupThreadItems = state.groupThreadItems.map { listItem ->
                if (listItem is ThreadItem) {
                    listItem.copy(
                        thread = listItem.thread.copy(
                            isSelected = listItem.groupId == groupId && listItem.thread.threadId == threadId
                        )
                    )
                } else listItem
            })
        }
    }

    fun updateSelectedCommunity(communityId: String) {
        // Going through onCommunityClick reuses its guards, so an id equal to the current
        // selection does nothing.
        onCommunityClick(Community(communityId = communityId))
    }

    /**
     * Loads the next page of threads of [item]'s group.
     */
    fun loadMoreThreads(item: LoadMoreThreadsItem) {
        loadMoreThreads(item.threadLastPageNumber + 1, item.groupId)
    }

    /**
     * Loads the communities, groups and threads again from their first pages, keeping the current
     * selection.
     */
    fun refresh() {
        // Passing the current value back in keeps the selection while cancelling jobs and emptying
        // both lists; fetchCommunities then reloads communities and, on success, groups.
        resetSelectedThread(selectedThread.value)
        fetchCommunities()
    }

    /**
     * Repeats whichever load failed last.
     */
    fun retry() {
        // Each state is checked on its own, so one call can rerun both loads; each rerun asks
        // again for the page after the last one stored.
        if (communityListState.value.error != null) fetchCommunities()
        if (groupThreadState.value.error != null) fetchGroupsWithTopThreads()
    }
}
