/*
 * Confirmation dialog whose two buttons each run an optional caller-supplied lambda and then
 * dismiss the dialog. Its window is transparent and dimmed, and outside taps are ignored.
 */
package com.cyvira.community.presentation.ui.community

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cyvira.community.R
import com.cyvira.community.databinding.DialogLeaveCommunityConfirmationBinding

class LeaveCommunityConfirmationDialog : DialogFragment() {
    private lateinit var binding: DialogLeaveCommunityConfirmationBinding
    /**
     * Set these before showing; when either is null, its button only dismisses.
     */
    var onLeaveClick: (() -> Unit)? = null
    var onCancelClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_leave_community_confirmation, container, false)
        binding = DialogLeaveCommunityConfirmationBinding.bind(view)
        return view
    }
    // Set up view after it's created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.8f)
        // A back press can still cancel the dialog, and then neither lambda runs.
        dialog?.setCanceledOnTouchOutside(false)

        binding.btnPositive.setOnClickListener {
            // The action runs before dismiss, while the dialog is still attached.
            onLeaveClick?.invoke()
            dismiss()
        }

        binding.btnNegative.setOnClickListener {
            onCancelClick?.invoke()
            dismiss()
        }
    }
}
