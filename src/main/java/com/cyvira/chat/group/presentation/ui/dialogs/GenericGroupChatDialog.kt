/*
 * A reusable two-button confirmation dialog: newInstance stores the title, subtitle and both
 * button labels in the fragment arguments, onCreateView inflates the binding, and onViewCreated
 * reads the arguments back into the views and wires the buttons. The click callbacks are plain
 * properties rather than arguments, so the caller must assign them after creating the dialog, and
 * a fragment recreated by the system has them null. Either button runs its callback, if set, and
 * then dismisses.
 */
package com.cyvira.chat.group.presentation.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cyvira.chat.databinding.DialogGroupChatBinding

class GenericGroupChatDialog : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: DialogGroupChatBinding
    var onPositiveClick: (() -> Unit)? = null
    var onNegativeClick: (() -> Unit)? = null

    // Creates a new dialog instance with the given title, subtitle and button texts
    companion object {
        fun newInstance(title: String, subtitle: String, positiveText: String, negativeText: String): GenericGroupChatDialog {
            val fragment = GenericGroupChatDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("subtitle", subtitle)
            args.putString("positive_text", positiveText)
            args.putString("negative_text", negativeText)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogGroupChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Get the title, subtitle, and button text arguments passed to the dialog
        val title = arguments?.getString("title")
        val subtitle = arguments?.getString("subtitle")
        val positive_text = arguments?.getString("positive_text")
        val negative_text = arguments?.getString("negative_text")

        // A missing argument yields null, which the TextView shows as empty text.
        binding.textViewTitle.text = title
        binding.textViewSubtitle.text = subtitle
        binding.buttonNegative.text = negative_text
        binding.buttonPositive.text = positive_text

        (binding.buttonPositive).setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            onPositiveClick?.invoke()
            dismiss()
        }

        (binding.buttonNegative).setOnClickListener {
            onNegativeClick?.invoke()
            dismiss()
        }
    }
}
