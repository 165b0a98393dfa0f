/*
 * Shows the result of creating a group: its name, a circular group image, a member-count line and
 * up to three member avatar slots, with a single OK button. newInstance packs all display data
 * into the arguments bundle and stores the listener in editGroupFunction; onViewCreated reads the
 * bundle back and fills the binding. Each avatar slot is shown only when its URL is non-null and
 * is collapsed with GONE otherwise. OK calls editGroupFunction, if present, then dismisses.
 * Because the listener lives only in the property, a fragment recreated by the system still shows
 * the same data, but OK then only dismisses.
 */
package com.cyvira.chat.group.presentation.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cyvira.chat.R
import com.cyvira.chat.databinding.DialogGroupCreationSuccessBinding
import com.cyvira.common.utils.imageutils.loadImageIntoView

class GroupCreationSuccessDialog : DialogFragment() {
    lateinit var binding: DialogGroupCreationSuccessBinding
    /**
     * Run by the OK button before dismissal; when null, OK only closes the dialog.
     */
    var editGroupFunction: (() -> Unit)? = null

    companion object {
        /** A dialog showing the new group with up to three member avatars; OK runs [listener]. */
        fun newInstance(
            groupName: String,
            groupImageUrl: String?,
            membersCount: Int,
            firstMemberAvatar: String?,
            secondMemberAvatar: String?,
            thirdMemberAvatar: String?,
            listener: () -> Unit
        ): GroupCreationSuccessDialog = GroupCreationSuccessDialog().apply {
            arguments = Bundle().apply {
                putString("groupName", groupName)
                putString("groupImageUrl", groupImageUrl)
                putInt("membersCount", membersCount)
                putString("firstMemberAvatar", firstMemberAvatar)
                putString("secondMemberAvatar", secondMemberAvatar)
                putString("thirdMemberAvatar", thirdMemberAvatar)
            }
            editGroupFunction = listener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogGroupCreationSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val groupName = arguments?.getString("groupName")
        val groupImageUrl = arguments?.getString("groupImageUrl")
        // getInt returns 0 for a missing key; the value is nullable only because arguments may be
        // null. For example, a dialog created with membersCount = 5 reads back 5.
        val membersCount = arguments?.getInt("membersCount")
        val firstMemberAvatarUrl = arguments?.getString("firstMemberAvatar")
        val secondMemberAvatarUrl = arguments?.getString("secondMemberAvatar")
        val thirdMemberAvatarUrl = arguments?.getString("thirdMemberAvatar")

        binding.textViewGroupName.text = groupName
        // The group image passes the same placeholder for both loading and error.
        binding.imageViewGroupAvatar.loadImageIntoView(
            url = groupImageUrl,
            placeholder = R.drawable.ic_group_placeholder,
            error = R.drawable.ic_group_placeholder,
            isCircular = true
        )

        // membersCount is the format argument of group_n_members; with no context the text is set
        // to null and shows empty.
        val membersText = context?.getString(R.string.group_n_members, membersCount)
        binding.textViewMembersCount.text = membersText

        val buttonText = context?.getString(R.string.ok)
        binding.buttonOk.text = buttonText

        // Load first member avatar if it is not null
        if (firstMemberAvatarUrl != null) {
            // VISIBLE is set explicitly alongside GONE, so each slot's state depends only on its
            // argument.
            binding.firstMemberAvatar.visibility = View.VISIBLE
            // Unlike the group image, no error drawable is passed for member avatars.
            binding.firstMemberAvatar.loadImageIntoView(
                url = firstMemberAvatarUrl,
                placeholder = R.drawable.ic_group_placeholder,
                error = null,
                isCircular = true
            )
        } else {
            // GONE rather than INVISIBLE, so the empty slot takes no layout space; with only the
            // first URL given, the second and third slots both collapse.
            binding.firstMemberAvatar.visibility = View.GONE
        }

        // Load second member avatar if it is not null
        if (secondMemberAvatarUrl != null) {
            binding.secondMemberAvatar.visibility = View.VISIBLE
            binding.secondMemberAvatar.loadImageIntoView(
                url = secondMemberAvatarUrl,
                placeholder = R.drawable.ic_group_placeholder,
                error = null,
                isCircular = true
            )
        } else {
            binding.secondMemberAvatar.visibility = View.GONE
        }

        // Load third member avatar if it is not null
        if (thirdMemberAvatarUrl != null) {
            binding.thirdMemberAvatar.visibility = View.VISIBLE
            binding.thirdMemberAvatar.loadImageIntoView(
                url = thirdMemberAvatarUrl,
                placeholder = R.drawable.ic_group_placeholder,
                error = null,
                isCircular = true
            )
        } else {
            binding.thirdMemberAvatar.visibility = View.GONE
        }

        (binding.buttonOk).setOnClickListener {
            // The listener runs before dismiss, while the fragment is still attached.
            editGroupFunction?.invoke()
            dismiss()
        }
    }
}
