/*
 * Shows a bottom sheet with the invite message and three buttons, each given its own
 * InviteFragmentClickListener with index 0, 1 or 2. A factory over a conversation repository
 * builds the view model, and its uiState is collected while the view is at least started. Each
 * state shows or hides the loader and enables or disables the buttons. An error shows a toast, and
 * success posts the fragment result and closes the sheet.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.cyvira.chat.R
import com.cyvira.chat.conversationlist.data.repository.ConversationRepositoryImpl
import com.cyvira.chat.databinding.FragmentChatInviteBottomSheetBinding
import com.cyvira.chat.presentation.conversation.viewmodel.ChatInviteViewModel
import com.cyvira.chat.presentation.conversation.viewmodel.ChatInviteViewModelFactory
import com.cyvira.network.NetworkRequestHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Asks the invited user to accept, decline, or decline and block a chat invite. Opened with the
 * arguments "username", "conversation_id" and "conversation_type"; once the action succeeds it
 * returns the fragment result "inviteAction" with the action's name under "invite_action".
 */
class ChatInviteBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * viewModels creates the view model on first access and keeps it for this fragment. The
     * factory lambda runs only when a new instance is needed.
     */
    @JvmField
    val viewModel: Lazy<ChatInviteViewModel> = viewModels {
        ChatInviteViewModelFactory(ConversationRepositoryImpl(NetworkRequestHandler()))
    }

    /**
     * The value is read on the first access to value and then cached. The cast throws
     * ClassCastException if the result is non-null but not a String.
     */
    @JvmField
    val username: Lazy<String?> = lazy { InviteFragmentArgumentFunction0(this, 0).invoke() as String? }

    private val conversationIdArgument: Lazy<String?> =
        lazy { InviteFragmentArgumentFunction0(this, 1).invoke() as String? }

    @JvmField
    val inviteType: Lazy<String?> = lazy { InviteFragmentArgumentFunction0(this, 2).invoke() as String? }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentChatInviteBottomSheetBinding

    fun getConversationId(): String? = conversationIdArgument.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatInviteBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null username becomes an empty string, so the message still formats.
        binding.txtInviteMessage.text = getString(R.string.chat_invite_message, username.value ?: "")
        binding.btnAccept.setOnClickListener(InviteFragmentClickListener(this, 0))
        binding.btnDecline.setOnClickListener(InviteFragmentClickListener(this, 1))
        binding.btnDeclineAndBlock.setOnClickListener(InviteFragmentClickListener(this, 2))

        // flowWithLifecycle stops collecting when the view drops below STARTED and starts again
        // when it returns. collectLatest cancels the handling of a state if a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.value.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    binding.inviteLoader.visibility = if (state.loading) View.VISIBLE else View.GONE
                    // The buttons stay disabled while loading is true and are enabled again once
                    // it is false.
                    val enabled = !state.loading
                    binding.btnAccept.isEnabled = enabled
                    binding.btnDecline.isEnabled = enabled
                    binding.btnDeclineAndBlock.isEnabled = enabled
                    // error is checked first, so a state with both an error and success set shows
                    // the toast but neither posts the result nor dismisses.
                    if (state.error != null) {
                        Toast.makeText(requireContext(), state.error, Toast.LENGTH_SHORT).show()
                    } else if (state.success) {
                        // The result is posted on the parent fragment manager under
                        // "inviteAction", so a listener registered there for that key receives the
                        // bundle.
                        parentFragmentManager.setFragmentResult(
                            "inviteAction",
                            bundleOf("invite_action" to state.inviteAction.name)
                        )
                        // Unlike dismiss, this does not throw if the host's state was already
                        // saved; in that case the dismissal may be lost.
                        dismissAllowingStateLoss()
                    }
                }
        }
    }
}
