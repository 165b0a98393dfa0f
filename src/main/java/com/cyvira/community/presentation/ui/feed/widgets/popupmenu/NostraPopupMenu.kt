/*
 * Builds a focusable popup that lists a post's menu items in a RecyclerView, sorted by enum
 * ordinal. Picking an item calls onItemClick and then dismisses the window. The window is only
 * built here, so a caller must show popupWindow.
 */
package com.cyvira.community.presentation.ui.feed.widgets.popupmenu

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.R
import com.cyvira.community.data.model.post.NostraMenuItem

class NostraPopupMenu(
    private val anchorView: View,
    items: ArrayList<NostraMenuItem>,
    onItemClick: (NostraMenuItem) -> Unit
) {
    val popupWindow: PopupWindow

    init {
        val context = anchorView.context
        val adapter =
            NostraPopupMenuAdapter(context, items.sortedBy { it.ordinal }, { menuItem ->
                onItemClick(menuItem)
                // popupWindow is assigned later in init, which works because this lambda runs only
                // on a click, after construction has finished.
                popupWindow.dismiss()
            })
        val popupView = LayoutInflater.from(anchorView.context).inflate(R.layout.nostra_popup_menu_layout, null, false)
        val popupRecyclerView = popupView.findViewById<RecyclerView>(R.id.popup_recyclerview)!!
        popupRecyclerView.adapter = adapter

        popupWindow = PopupWindow(context).apply {
            // Focusable, so the popup can take focus while it is shown.
            isFocusable = true
            width = LinearLayout.LayoutParams.WRAP_CONTENT
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.shape_bgr_rounded_with_shadow
                )
            )
            contentView = popupView
        }
    }
}
