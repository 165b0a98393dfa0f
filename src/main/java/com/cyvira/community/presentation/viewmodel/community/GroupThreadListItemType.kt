/*
 * Four row kinds of the group list, with view types 0 to 3 in declaration order.
 */
package com.cyvira.community.presentation.viewmodel.community

/**
 * Kind of a row in the group and thread list; [viewType] is its RecyclerView view type.
 */
enum class GroupThreadListItemType {
    GROUP,
    THREAD,
    LOAD_MORE_THREADS,
    GROUP_DIVIDER;

    fun viewType(): Int = ordinal
}
