/*
 * Builds the reaction picker: a focusable popup whose RecyclerView lists the given reactions
 * sorted by enum ordinal, using its own layout and the reaction-menu background. A pick calls
 * onItemClick and then dismisses the window; showing popupWindow is left to the caller.
 */
package com.cyvira.community.presentation.ui.feed.widgets.popupmenu

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.community.R
import com.cyvira.community.presentation.ui.reactions.Reaction

class NostraReactionMenu(
    private val anchorView: View,
    private val items: List<Reaction>,
    onItemClick: (Reaction) -> Unit
) {
    val popupWindow: PopupWindow

    init {
        val context = anchorView.context
        // Sorting makes a new list, so the caller's order is ignored. The dismiss call works
        // because popupWindow is set before any click can run this lambda.
        val adapter = NostraReactionsAdapter(context, items.sortedBy { it.ordinal }) { reaction ->
            onItemClick(reaction)
            popupWindow.dismiss()
        }
        val popupView = LayoutInflater.from(anchorView.context).inflate(R.layout.nostra_reaction_menu_layout, null, false)
        val popupRecyclerView = popupView.findViewById<RecyclerView>(R.id.popup_recyclerview)!!
        popupRecyclerView.adapter = adapter

        popupWindow = PopupWindow(context).apply {
            isFocusable = true
            width = LinearLayout.LayoutParams.WRAP_CONTENT
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.shape_bgr_reaction_menu_rounded_with_shadow
                )
            )
            contentView = popupView
        }
    }
}
