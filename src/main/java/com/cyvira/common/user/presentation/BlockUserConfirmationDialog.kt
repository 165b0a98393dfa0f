/*
 * Shows a confirmation dialog for blocking a user and follows the view model's state. Loading
 * disables both buttons, an error shows a toast, and success shows a toast, runs onBlockSuccess
 * and dismisses. The block and cancel buttons share one click listener class, which receives this
 * fragment and an int. newInstance has to be used so that the arguments bundle and the callback
 * are both set.
 */
package com.cyvira.common.user.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cyvira.common.R
import com.cyvira.common.databinding.DialogBlockUserBinding
import com.cyvira.common.user.presentation.viewmodel.BlockUserConfirmationViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Asks to confirm blocking a user; on success it runs the callback and closes. The user id travels
 * in the arguments ("userId"), the callback only in memory.
 */
class BlockUserConfirmationDialog : DialogFragment() {

    /**
     * This is a Kotlin Lazy scoped to this fragment, built with the factory from
     * ViewModelFactoryProvider(0). Reading value before the fragment is attached throws.
     */
    @JvmField
    val viewModel: Lazy<BlockUserConfirmationViewModel> = viewModels {
        ViewModelFactoryProvider(0).invoke() as ViewModelProvider.Factory
    }

    /**
     * Set in onCreateView. Any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBlockUserBinding

    /** Not kept across recreation; after that a successful block only closes the dialog. */
    var onBlockSuccess: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog adds the returned root itself.
        binding = DialogBlockUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window lets the layout's own background show. The 0.8 dim darkens the
        // screen behind the dialog strongly.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.8f)

        // A missing conversation name puts an empty string into the title text.
        binding.tvBlockTitle.text =
            getString(R.string.block_user_confirmation, arguments?.getString(ARGS_CONVERSATION_NAME).orEmpty())

        // Scoped to the view's lifecycle, so collection stops when the view is destroyed and
        // binding is never touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest would cancel the handling of an older state when a newer one arrives.
            // Nothing here suspends, though, so each state is handled fully.
            viewModel.value.state.collectLatest { state ->
                if (state.blockSuccess) {
                    Toast.makeText(requireContext(), getString(R.string.block_success), Toast.LENGTH_SHORT).show()
                    // The callback runs before dismiss, while the fragment is still attached.
                    onBlockSuccess?.invoke()
                    dismiss()
                }
                // While loading, both buttons are disabled, so neither a second block request nor
                // a cancel can start during a request.
                binding.progressContainer.isVisible = state.isLoading
                binding.btnBlock.isEnabled = !state.isLoading
                binding.btnCancel.isEnabled = !state.isLoading
                // Every emitted state that carries an error shows the toast again.
                state.error?.message?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Both buttons use the same listener class with this fragment. Only the int differs: 0 for
        // block and 1 for cancel.
        binding.btnBlock.setOnClickListener(BlockUserConfirmationClickListener(this, 0))
        binding.btnCancel.setOnClickListener(BlockUserConfirmationClickListener(this, 1))
    }

    companion object {
        /**
         * Arguments survive fragment recreation, while onBlockSuccess does not.
         */
        private const val ARGS_USER_ID = "userId"
        private const val ARGS_CONVERSATION_NAME = "conversationName"

        /**
         * userId is required, but conversationName may be null, which gives an empty title name.
         */
        fun newInstance(
            conversationName: String?,
            userId: String,
            callback: () -> Unit
        ): BlockUserConfirmationDialog =
            BlockUserConfirmationDialog().apply {
                onBlockSuccess = callback
                arguments = Bundle().apply {
                    putString(ARGS_USER_ID, userId)
                    putString(ARGS_CONVERSATION_NAME, conversationName)
                }
            }
    }
}
