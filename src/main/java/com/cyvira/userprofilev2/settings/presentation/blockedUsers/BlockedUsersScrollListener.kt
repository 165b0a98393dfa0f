package com.cyvira.userprofilev2.settings.presentation.blockedUsers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class BlockedUsersScrollListener(private val loading: Ref.BooleanRef, private val activity: BlockedUsersActivity): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
        // Requests the next page near the end of the list unless a request is still pending
        if (!loading.element && ((layoutManager.findLastVisibleItemPosition() + 10) >= layoutManager.itemCount)) {
            // Set before the call so further scroll events during the request do not queue
            // duplicate fetches.
            loading.element = true
            activity.viewModel.getBlockedProfiles()
        }
    }
}
