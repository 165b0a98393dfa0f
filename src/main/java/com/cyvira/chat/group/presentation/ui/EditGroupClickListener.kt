/*
 * Sends clicks on the group edit screen to one action, chosen by an integer code fixed when the
 * listener is built. The actions are opening the name editor, clearing focus from the name field,
 * picking an image, leaving the screen, or saving.
 */
package com.cyvira.chat.group.presentation.ui

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.cyvira.chat.group.presentation.ui.dialogs.GenericGroupChatDialog

class EditGroupClickListener(val activity: EditGroupActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Codes 0 and 1 both open the name editor, and any code other than 0 to 5 falls through to
        // the name-saving branch.
        when (action) {
            0 -> activity.showGroupNameEditor()
            1 -> activity.showGroupNameEditor()
            2 -> activity.binding.edittextGroupName.clearFocus()
            3 -> activity.pickMediaLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
            // With a null or empty conversation id, a dialog is shown instead of leaving, and its
            // buttons decide what happens next.
            4 -> if (activity.conversationId.value.isNullOrEmpty()) {
                val dialog = GenericGroupChatDialog.newInstance(
                    ContextCompat.getString(activity, 2132017368),
                    ContextCompat.getString(activity, 2132017347),
                    ContextCompat.getString(activity, 2132017349),
                    ContextCompat.getString(activity, 2132017246)
                ).apply {
                    onNegativeClick = { EditGroupFunction0(this@EditGroupClickListener.activity, 1).invoke() }
                    onPositiveClick = { GroupUiFunction0(this, 1).invoke() }
                }
                dialog.show(activity.supportFragmentManager, "GenericGroupChatDialog")
            } else {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            5 -> activity.viewModel.saveGroup()
            else -> {
                // A null conversation id makes this a no-op, but an empty id is still passed on.
                activity.conversationId.value?.let { activity.viewModel.saveGroupName(it) }
            }
        }
    }
}
