/*
 * Builds a focusable pop-up window whose list shows the given items sorted by ascending order
 * value. A tap on a row closes the window first, then runs the caller's callback. This class only
 * creates the window; it exposes anchorView and popupWindow so the window can be shown elsewhere.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.chat.R

class ChatMessagingPopupMenu(
    val anchorView: View,
    items: ArrayList<ChatMessagingMenuItem>,
    onItemClick: (ChatMessagingMenuItem) -> Unit
) {

    val popupWindow: PopupWindow

    init {
        val context = anchorView.context

        // The callback reads popupWindow only when a row is tapped, and by then init has already
        // assigned it.
        val adapter = ChatMessagingPopUpMenuAdapter(
            context,
            items.sortedBy { it.order },
            { item ->
                popupWindow.dismiss()
                onItemClick(item)
            }
        )

        val view = LayoutInflater.from(anchorView.context).inflate(
            R.layout.popup_menu_layout, null, false
        )
        view.findViewById<RecyclerView>(R.id.recycler)!!.adapter = adapter

        popupWindow = PopupWindow(context).apply {
            // A focusable window takes key input, so Back can dismiss it.
            isFocusable = true
            width = WRAP_CONTENT
            height = WRAP_CONTENT
            setBackgroundDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.dr_popup_menu_background
                )
            )
            contentView = view
        }
    }
}
