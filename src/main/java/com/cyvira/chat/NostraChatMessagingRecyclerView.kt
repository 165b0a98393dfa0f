/*
 * Setting a LinearLayoutManager turns on stackFromEnd and adds a scroll listener that calls
 * onReachTop only while loadRequested is false. Inserts into the adapter clear loadRequested, so
 * one request is outstanding at a time.
 */
package com.cyvira.chat

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView for a chat message list. Asks its listener for more messages once scrolled
 * within 10 items of the first position, and allows a new request after the adapter reports a change.
 */
class NostraChatMessagingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Set before the callback runs and cleared on insert, or by callers, since the field is
     * public.
     */
    @JvmField
    var loadRequested = false

    @JvmField
    var listener: NostraChatMessagingRecyclerView.Listener? = null

    override fun setLayoutManager(l: LayoutManager?) {
        super.setLayoutManager(l)
        if (this.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = this.layoutManager as LinearLayoutManager
            linearLayoutManager.stackFromEnd = true
            this.addOnScrollListener(object : OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // findFirstVisibleItemPosition returns -1 when nothing is visible, which also
                    // counts; position 9 triggers, 10 does not.
                    if (linearLayoutManager.findFirstVisibleItemPosition() < 10) {
                        if (!loadRequested) {
                            loadRequested = true
                            listener?.onReachTop()
                        }
                    }
                }
            })
            // The observer goes only on an adapter already set, so setAdapter must precede
            // setLayoutManager for the flag to reset.
            if (adapter != null) {
                adapter!!.registerAdapterDataObserver(object : AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        loadRequested = false
                    }
                })
            }
        }
    }

    fun setListener(listener: NostraChatMessagingRecyclerView.Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onReachTop()
    }
}
