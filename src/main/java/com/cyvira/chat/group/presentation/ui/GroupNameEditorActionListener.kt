/*
 * Handles the keyboard action on the group-name field. On Done with a non-blank name, it saves the
 * trimmed name through the view model and swaps the edit field back to the text label.
 */
package com.cyvira.chat.group.presentation.ui

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class GroupNameEditorActionListener(private val activity: EditGroupActivity) : TextView.OnEditorActionListener {
    /**
     * Returning false lets the system apply its default handling for the action, while true
     * consumes it.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
            // Trimming first means a name made only of spaces counts as empty.
            val name = activity.binding.edittextGroupName.text.toString().trim()
            if (name.isNotEmpty()) {
                activity.viewModel.updateGroupName(name)
                activity.binding.edittextGroupName.visibility = View.GONE
                activity.binding.tvGroupName.visibility = View.VISIBLE
                false
            } else {
                // Keep the editor open while the name is empty
                true
            }
        }

        else -> false
    }
}
