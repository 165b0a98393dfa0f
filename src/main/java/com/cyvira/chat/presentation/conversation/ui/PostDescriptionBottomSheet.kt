/*
 * Builds its view in code rather than from a layout: a padded, selectable TextView inside a
 * NestedScrollView. The caption travels in the fragment arguments that newInstance sets, so the
 * sheet gets it back when the system recreates it.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows the whole caption of a media message ("read more"), scrollable when long.
 */
class PostDescriptionBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels for the same padding on all four sides; for example, density
        // 2.75 gives 44 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val text = TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            // With no arguments, or a null description, the sheet shows empty text.
            text = arguments?.getString(ARG_DESCRIPTION).orEmpty()
            setTextIsSelectable(true)
        }
        return NestedScrollView(context).apply { addView(text) }
    }

    companion object {
        private const val ARG_DESCRIPTION = "description"

        fun newInstance(description: String?): PostDescriptionBottomSheet =
            PostDescriptionBottomSheet().apply {
                arguments = Bundle().apply { putString(ARG_DESCRIPTION, description) }
            }
    }
}
