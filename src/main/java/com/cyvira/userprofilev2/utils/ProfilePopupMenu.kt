/*
 * Builds a popup menu of profile rows: the caller's items are sorted by order, bound by
 * ProfilePopUpMenuAdapter into a RecyclerView inside popup_menu_layout, and wrapped in a
 * PopupWindow. A tapped row goes from the view holder's click listener through the adapter's
 * callback to the lambda built here, which closes the popup and then calls the caller's
 * onItemClick. Nothing here shows the window; anchorView is kept for the caller to show it
 * against.
 */
package com.cyvira.userprofilev2.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.databinding.NostraMenuItemLayoutBinding
import com.cyvira.userprofilev2.R

/**
 * Popup listing the given menu rows under the anchor; a tap closes the popup and then reports the
 * row.
 */
class ProfilePopupMenu(
    val anchorView: View,
    items: List<ProfileMenuItem>,
    onItemClick: (ProfileMenuItem) -> Unit
) {

    /**
     * Always assigned in init; the click lambda reads it only when a row is tapped, which is after
     * init has finished.
     */
    val popupWindow: PopupWindow?

    init {
        val context = anchorView.context

        // The sorted copy makes display order independent of the list passed in: [BLOCK_PROFILE
        // (5), EDIT_PROFILE (0)] shows EDIT_PROFILE first.
        val adapter = ProfilePopUpMenuAdapter(
            context,
            items.sortedBy { it.order },
            { item ->
                popupWindow?.dismiss()
                // Called after dismiss, so the popup is already closing when the caller acts on
                // the row.
                onItemClick(item)
            }
        )

        // Inflated without a parent, so the root layout params of popup_menu_layout are ignored.
        val view = LayoutInflater.from(context).inflate(R.layout.popup_menu_layout, null, false)
        // Safe call: if the layout has no view with id recycler, no adapter is set and the popup
        // has no rows.
        view.findViewById<RecyclerView>(R.id.recycler)?.adapter = adapter

        // The window is created but not shown.
        popupWindow = PopupWindow(context).apply {
            // Focusable lets the popup take touches outside it and the back key to dismiss it.
            isFocusable = true
            // Both sizes follow the content, so the popup is as large as its rows.
            width = WRAP_CONTENT
            height = WRAP_CONTENT
            setBackgroundDrawable(
                AppCompatResources.getDrawable(context, R.drawable.dr_popup_menu_background)
            )
            contentView = view
        }
    }
}

/**
 * Binds each menu row's label and icon and reports taps.
 */
class ProfilePopUpMenuAdapter(
    context: Context,
    private val items: List<ProfileMenuItem>,
    private val onItemClick: (ProfileMenuItem) -> Unit,
) : RecyclerView.Adapter<ProfilePopUpMenuViewHolder>() {

    /**
     * One row per item given, with no header or footer.
     */
    override fun getItemCount(): Int = items.size

    /**
     * The label is read from the row's own context, and the click listener is set again on every
     * bind, so a recycled holder always reports the item it currently shows.
     */
    override fun onBindViewHolder(holder: ProfilePopUpMenuViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            labelView.text = ContextCompat.getString(root.context, item.titleRes)
            iconView.setImageResource(item.iconRes)
            rootLayout.setOnClickListener { onItemClick(item) }
        }
    }

    /**
     * Inflated against parent without attaching, so the RecyclerView attaches the row and the
     * parent's layout params apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfilePopUpMenuViewHolder =
        ProfilePopUpMenuViewHolder(
            NostraMenuItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}

/**
 * Holds the row binding so onBindViewHolder can reach its views.
 */
class ProfilePopUpMenuViewHolder(
    val binding: NostraMenuItemLayoutBinding,
) : RecyclerView.ViewHolder(binding.root)
