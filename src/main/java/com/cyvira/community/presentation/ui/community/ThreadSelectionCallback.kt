package com.cyvira.community.presentation.ui.community

/**
 * Callback for thread selection.
 */
class ThreadSelectionCallback(
    private val fragment: ChangeCommunityFragmentV2
) : (String, String) -> Unit {

    /**
     * Invoked when a thread is selected. Updates the view model with the selected group and thread IDs.
     *
     * @param groupId The ID of the group.
     * @param threadId The ID of the thread.
     */
    override fun invoke(groupId: String, threadId: String) {
        // Forwards the group and thread IDs unchanged; the view model decides what becomes
        // selected.
        fragment.viewModel.updateSelectedThread(groupId, threadId)
    }
}

/**
 * Callback for reaching the end of a thread list. Loads more threads when invoked.
 */
class ThreadListEndReachedCallback(
    private val fragment: ChangeCommunityFragmentV2
) : (Int, String) -> Unit {

    /**
     * Invoked when the end of a thread list is reached. Loads more threads.
     *
     * @param currentListSize The current size of the thread list.
     * @param groupId The ID of the group.
     */
    override fun invoke(currentListSize: Int, groupId: String) {
        // The current list size is passed as the offset for the next page of threads in that
        // group.
        fragment.viewModel.loadMoreThreads(currentListSize, groupId)
    }
}
