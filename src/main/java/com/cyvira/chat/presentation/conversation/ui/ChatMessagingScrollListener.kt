/*
 * Asks the view model for more messages when the first visible item is near the top of the list. A
 * flag shared with the adapter observer allows only one request at a time.
 */
package com.cyvira.chat.presentation.conversation.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ChatMessagingScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val loadingFlag: Ref.BooleanRef,
    private val activity: ChatMessagingActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // For example, a first visible position of 9 starts a load, but a position of 10 does not.
        val threshold = 10
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // Request more messages once the list nears its top, one request at a time
        if (firstVisibleItem != RecyclerView.NO_POSITION && firstVisibleItem < threshold && !loadingFlag.element) {
            loadingFlag.element = true
            activity.viewModel.loadMoreMessages()
        }
    }

}
