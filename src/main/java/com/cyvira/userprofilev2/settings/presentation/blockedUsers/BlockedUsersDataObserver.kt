/*
 * Clears the shared loading flag whenever the adapter inserts rows, so the scroll listener may
 * request another page.
 */
package com.cyvira.userprofilev2.settings.presentation.blockedUsers

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class BlockedUsersDataObserver(private val loading: Ref.BooleanRef): RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        loading.element = false
    }
}
