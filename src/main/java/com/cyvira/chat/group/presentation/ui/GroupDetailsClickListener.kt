/*
 * Routes clicks on the group details screen by an integer action code fixed when the listener is
 * built. Code 0 goes back, 1 opens the group editor, 2 opens the add-participants screen, and any
 * other value shows a confirmation dialog. Codes 1 and 2 read the group id from the activity's
 * groupIdLazy at click time.
 */
package com.cyvira.chat.group.presentation.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.cyvira.chat.R
import com.cyvira.chat.group.presentation.ui.dialogs.GenericGroupChatDialog
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants

class GroupDetailsClickListener(private val action: Int, val activity: GroupDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (action) {
            // This goes through the back dispatcher, so any registered back callbacks run instead
            // of the activity simply finishing.
            0 -> activity.onBackPressedDispatcher.onBackPressed()

            // The editor gets the current group id and an empty list as its third argument.
            1 -> activity.startActivity(
                EditGroupActivity.createIntent(
                    activity,
                    activity.groupIdLazy.value,
                    emptyList()
                )
            )

            2 -> NostraRedirectionManager.openAddParticipantToGroup(
                activity, NostraRedirectionDataModel(
                    RedirectionConstants.ScreenName.ADD_PARTICIPANTS_TO_GROUP, activity.groupIdLazy.value
                )
            )

            else -> {
                // All four strings are resolved from the activity context and passed to
                // newInstance in this order: the two note texts, then the two button labels.
                val groupActivityNote = ContextCompat.getString(activity, R.string.group_chat_notes_note)
                val groupActivityNoteDesc = ContextCompat.getString(activity, R.string.group_chat_notes_note_desc)
                val exitGroupChat = ContextCompat.getString(activity, R.string.exit_group_chat)
                val cancel = ContextCompat.getString(activity, R.string.reply_cancel)
                val genericGroupChatDialog = GenericGroupChatDialog.newInstance(
                    groupActivityNote,
                    groupActivityNoteDesc,
                    exitGroupChat,
                    cancel
                )
                // The negative button, not the positive one, is wired to the activity's
                // openDeleteMessageDialog. The positive callback does nothing.
                genericGroupChatDialog.onNegativeClick = activity::openDeleteMessageDialog
                genericGroupChatDialog.onPositiveClick = {}
                // The tag lets the fragment manager look this dialog up by name.
                genericGroupChatDialog.show(activity.supportFragmentManager, "GenericGroupChatDialog")
            }
        }
    }
}
