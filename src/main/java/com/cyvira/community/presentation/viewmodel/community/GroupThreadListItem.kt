/*
 * Models rows of a list that mixes groups with their threads, plus per-group load-more and divider
 * rows; each row carries a type tag and a key built from that tag and ids.
 */
package com.cyvira.community.presentation.viewmodel.community

import com.cyvira.community.data.model.feed.CommunityGroup
import com.cyvira.community.data.model.feed.GroupThread

sealed class GroupThreadListItem(val itemType: GroupThreadListItemType, val key: String) {
    data class GroupItem(val group: CommunityGroup) : GroupThreadListItem(
        GroupThreadListItemType.GROUP,
        "${GroupThreadListItemType.GROUP}" + "_${group.groupId}"
    )

    data class LoadMoreThreadsItem(val groupId: String, val threadLastPageNumber: Int) :
        GroupThreadListItem(
            GroupThreadListItemType.LOAD_MORE_THREADS,
            "${GroupThreadListItemType.LOAD_MORE_THREADS}" + "_$groupId"
        )

    data class GroupDividerItem(val groupId: String) : GroupThreadListItem(
        GroupThreadListItemType.GROUP_DIVIDER,
        "${GroupThreadListItemType.GROUP_DIVIDER}" + "_$groupId"
    )

    /**
     * The key joins the group tag and id with the thread tag and id, so one thread under two
     * groups gets two distinct keys.
     */
    data class ThreadItem(val groupId: String, val thread: GroupThread) : GroupThreadListItem(
        GroupThreadListItemType.THREAD,
        "${GroupThreadListItemType.GROUP}_${groupId}+${GroupThreadListItemType.THREAD}_${thread.threadId}"
    )
}
