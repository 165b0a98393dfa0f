/*
 * Shows a paged list of participants supplied by its view model and wires the back and send
 * buttons. The participants flow is collected into the adapter only while the view is at least
 * STARTED. Both buttons use the same click listener type, told apart by action codes 0 and 1.
 */
package com.cyvira.chat.sendPostInChat.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.cyvira.chat.R
import com.cyvira.chat.databinding.FragmentSendPostInNewChatBinding
import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendation
import com.cyvira.chat.sendPostInChat.presentation.recyclerview.SendPostInNewChatAdapter
import com.cyvira.chat.sendPostInChat.presentation.viewmodel.SendPostInNewChatViewModel
import com.cyvira.common.presentation.ui.NostraBaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SendPostInNewChatFragment : NostraBaseFragment() {
    lateinit var binding: FragmentSendPostInNewChatBinding
    lateinit var sendPostInNewChatAdapter: SendPostInNewChatAdapter
    /**
     * Scoped to this fragment and built through the view model's own Factory.
     */
    private val viewModel: SendPostInNewChatViewModel by viewModels { SendPostInNewChatViewModel.Factory }
    /**
     * Public and mutable, so code holding the fragment can read or change it.
     */
    val recommendations: MutableList<SendPostRecommendation> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The local binding is stored in the lateinit field before returning, so onViewCreated can
        // use the field.
        val binding = FragmentSendPostInNewChatBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row's checkbox marks the friend; send returns the marked ones to the caller.
        sendPostInNewChatAdapter = SendPostInNewChatAdapter(SendPostInNewChatAdapter.DiffCallback)
        binding.chatList.adapter = sendPostInNewChatAdapter

        // Tied to the view lifecycle, so collection ends when the view is destroyed;
        // repeatOnLifecycle restarts it each time the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a pending submitData when newer PagingData arrives.
                viewModel.participants.collectLatest { pagingData ->
                    sendPostInNewChatAdapter.submitData(pagingData)
                }
            }
        }

        // Code 0 goes to the back button here and code 1 to the send button on the next line.
        binding.backButton.setOnClickListener(SendPostInNewChatClickListener(this, 0))
        binding.sendButton.setOnClickListener(SendPostInNewChatClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
