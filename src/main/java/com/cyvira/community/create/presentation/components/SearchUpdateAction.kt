/*
 * Reports the current query, the filtered items (or an empty list when they equal the unfiltered
 * list), and a flag that is set only when filtering emptied a non-empty list.
 */
package com.cyvira.community.create.presentation.components

import androidx.compose.runtime.MutableState

class SearchUpdateAction(private val onResult: (String, List<Any?>, Boolean) -> Unit, private val originalList: List<Any?>, private val queryState: MutableState<String>, private val itemsState: MutableState<List<Any?>>) : () -> Unit {

    override fun invoke() {
        onResult(queryState.value, if (itemsState.value == originalList) emptyList() else itemsState.value, !originalList.isEmpty() && itemsState.value.isEmpty())
    }
}
