/*
 * Supplies an ItemTouchHelper callback with zero drag and zero swipe directions, so no drag or
 * swipe starts. onMove refuses moves and onSwiped does nothing.
 */
package com.cyvira.community.presentation.ui.comment.adapter.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeToRevealOptionsCallback : ItemTouchHelper.SimpleCallback(0, 0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
