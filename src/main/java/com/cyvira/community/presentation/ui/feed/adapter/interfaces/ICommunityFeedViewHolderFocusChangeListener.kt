/*
 * Implementers get two calls without arguments, one on gaining focus and one on losing it; the
 * caller decides which holder is focused.
 */
package com.cyvira.community.presentation.ui.feed.adapter.interfaces

/**
 * Interface which provides API to let [androidx.recyclerview.widget.RecyclerView.Adapter] to change
 * the focus-state  of a live-item(item-in-view) [androidx.recyclerview.widget.RecyclerView.ViewHolder]
 * */
interface ICommunityFeedViewHolderFocusChangeListener {
    fun onFocusGained()
    fun onFocusLost()
}
