/*
 * Builds a focusable, wrap-content popup whose remove entry calls onRemoveMemberClick and then
 * closes it. The constructor only configures the popup; callers show it through popupWindow. Here
 * anchorView supplies only the context.
 */
package com.cyvira.chat.group.presentation.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.cyvira.chat.R
import app.dispatch.ResultSupplier

class RemoveMemberPopup(
    private val anchorView: View,
    onRemoveMemberClick: ResultSupplier
) {
    val popupWindow: PopupWindow

    init {
        val context: Context = anchorView.context
        val popupView = LayoutInflater.from(anchorView.context).inflate(
            R.layout.cu_group_member_popup_menu,
            null,
            false
        )

        // The lambda refers to popupWindow before it is assigned below; this works because it runs
        // only on click, after init has finished. The !! throws if the layout lacks
        // tv_remove_member.
        popupView.findViewById<TextView>(R.id.tv_remove_member)!!.setOnClickListener {
            onRemoveMemberClick.invoke()
            popupWindow.dismiss()
        }

        popupWindow = PopupWindow(context)
        // A focusable PopupWindow takes key input and is dismissed by an outside touch or back.
        popupWindow.isFocusable = true
        popupWindow.width =
            ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height =
            ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(AppCompatResources.getDrawable(
            context,
            R.drawable.cu_popup_menu_background
        ))
        popupWindow.contentView = popupView
    }

}
