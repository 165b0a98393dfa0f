/*
 * Clears a loading flag shared with the scroll listener whenever the adapter inserts items, so the
 * listener may request another page of messages.
 */
package com.cyvira.chat.presentation.conversation.ui

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.NostraLogger
import kotlin.jvm.internal.Ref

class ChatMessagingAdapterObserver(
    private val activity: ChatMessagingActivity,
    private val loadingFlag: Ref.BooleanRef
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        NostraLogger.log(activity.TAG, "RecyclerView:AdapterDataObserver:onItemRangeInserted")
        loadingFlag.element = false
    }
}
