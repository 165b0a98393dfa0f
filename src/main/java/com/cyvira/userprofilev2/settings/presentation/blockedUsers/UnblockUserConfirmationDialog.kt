/*
 * Shows a confirmation dialog for unblocking one user profile and reports the outcome to its
 * caller. getInstance serializes the profile into the fragment arguments and stores the success
 * callback on the instance. The profile is deserialized lazily on first access. onViewCreated sets
 * the title, then collects the view model's UI state to toggle the progress view and buttons, show
 * errors, and, on success, show a toast, run the callback and dismiss.
 */
package com.cyvira.userprofilev2.settings.presentation.blockedUsers

import androidx.lifecycle.ViewModelProvider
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
import androidx.lifecycle.lifecycleScope
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider
import com.cyvira.userprofilev2.databinding.DialogUnblockUserBinding
import com.cyvira.userprofilev2.settings.data.model.UserProfile
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.viewmodel.BlockedUsersViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UnblockUserConfirmationDialog : DialogFragment() {

    /**
     * The view model is scoped to this dialog, and its factory comes from the shared profile
     * provider.
     */
    val viewModel by viewModels<BlockedUsersViewModel>(factoryProducer = {
        ProfileViewModelFactoryProvider(18).invoke() as ViewModelProvider.Factory
    })

    private lateinit var binding: DialogUnblockUserBinding

    /**
     * Set by getInstance before the dialog is shown, and invoked only after the view model reports
     * a successful unblock.
     */
    var onUnblockSuccess: (() -> Unit)? = null

    // The profile is passed in the arguments as a serialized string
    val userProfile: UserProfile? by lazy {
        // Yields null when there are no arguments or the key is absent, so the title then receives
        // a null display name.
        arguments?.getString(ARGS_USER_DATA)?.let {
            ObjectSerializer.deserialize(UserProfile.serializer(), it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogUnblockUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.8f)

        binding.tvUnblockTitle.text = getString(R.string.unblock_user_confirmation, userProfile?.displayName)

        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed;
        // collectLatest cancels the handling of an older state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { uiState ->
                if (uiState.unblockSuccess) {
                    Toast.makeText(requireContext(), getString(R.string.unblock_success), Toast.LENGTH_SHORT).show()
                    onUnblockSuccess?.invoke()
                    dismiss()
                }

                // While loading, both buttons are disabled, so a second unblock or a cancel cannot
                // be triggered mid-request.
                binding.progressContainer.isVisible = uiState.isLoading
                binding.btnUnBlock.isEnabled = !uiState.isLoading
                binding.btnCancel.isEnabled = !uiState.isLoading

                // A toast appears for every emitted state that carries an error message.
                uiState.error?.message?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Action 0 is unblock and action 1 is cancel; UnblockUserClickListener interprets these
        // codes.
        binding.btnUnBlock.setOnClickListener(UnblockUserClickListener(this, 0))

        binding.btnCancel.setOnClickListener(UnblockUserClickListener(this, 1))
    }

    companion object {
        private const val ARGS_USER_DATA = "user_data"
        const val FRAGMENT_TAG = "UnblockProfileConfirmationDialog"

        fun getInstance(userProfile: UserProfile, onUnblockSuccess: () -> Unit): UnblockUserConfirmationDialog {
            return UnblockUserConfirmationDialog().apply {
                this.onUnblockSuccess = onUnblockSuccess
                arguments = Bundle().apply {
                    putString(ARGS_USER_DATA, ObjectSerializer.serialize(UserProfile.serializer(), userProfile))
                }
            }
        }
    }
}
