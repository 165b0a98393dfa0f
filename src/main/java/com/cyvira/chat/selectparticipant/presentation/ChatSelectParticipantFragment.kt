package com.cyvira.chat.selectparticipant.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvira.chat.R
import com.cyvira.chat.databinding.FragmentSelectParticipantBinding
import com.cyvira.chat.selectparticipant.data.model.ChatParticipant
import com.cyvira.chat.selectparticipant.presentation.recyclerview.ChatSelectParticipantAdapter
import com.cyvira.chat.selectparticipant.presentation.viewmodel.ChatSelectParticipantViewModel
import com.cyvira.common.presentation.ui.NostraBaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatSelectParticipantFragment : NostraBaseFragment() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
        private val TAG: String = ChatSelectParticipantFragment::class.java.simpleName
    }

    lateinit var binding: FragmentSelectParticipantBinding
    lateinit var chatParticipantsAdapter: ChatSelectParticipantAdapter
    val viewModel: ChatSelectParticipantViewModel by viewModels { ChatSelectParticipantViewModel.Factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentSelectParticipantBinding>(inflater, R.layout.fragment_select_participant, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is rebuilt each time the view is created, so it never outlives a view.
        chatParticipantsAdapter = ChatSelectParticipantAdapter(::onAddClicked, ::onRemoveClicked)
        chatParticipantsAdapter.setOnSelectedChangedListener(::onSelectedChanged)
        binding.participantsList.adapter = chatParticipantsAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return, so
            // no pages are submitted while the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops an unfinished submitData when a newer PagingData arrives.
                viewModel.getChatParticipants().collectLatest {
                    chatParticipantsAdapter.submitData(it)
                }
            }
        }
        // Both buttons only print the adapter's current selection; no result is returned.
        binding.doneButton.setOnClickListener {
            println("Done >> ${chatParticipantsAdapter.getSelectedItems()}")
        }

        binding.confirmButton.setOnClickListener {
            println("Confirm >> ${chatParticipantsAdapter.getSelectedItems()}")
        }

        // Empty handler: tapping back does nothing here.
        binding.backButton.setOnClickListener {
        }
    }

    fun onAddClicked(participant: ChatParticipant) {
        println("Add - ${participant.profileName}")
    }

    fun onRemoveClicked(participant: ChatParticipant) {
        println("Remove - ${participant.profileName}")
    }

    /**
     * Registered on the adapter as the selection listener; it only prints.
     */
    fun onSelectedChanged(participant: ChatParticipant, isSelected: Boolean) {
        println("Select - ${participant.profileName} - isSelected ? $isSelected")
    }
}
