/*
 * When the group name field loses focus with non-blank text, this hides the keyboard, hands the
 * trimmed name to the view model and swaps the field for the name layout.
 */
package com.cyvira.chat.group.presentation.ui

import android.view.View
import android.view.inputmethod.InputMethodManager

class EditGroupFocusListener(val activity: EditGroupActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val inputText = activity.binding.edittextGroupName.getText().toString().trim()
            // Blank or whitespace-only input leaves the field shown and the name unchanged.
            if (inputText.length > 0) {
                activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.getWindowToken(), 0)
                activity.viewModel.updateGroupName(inputText)
                activity.binding.edittextGroupName.setVisibility(8)
                activity.binding.groupNameLayout.setVisibility(0)
            }
        }
    }
}
