/*
 * Shows the paged list of chat participants and wires the screen's buttons. Once the view exists,
 * the adapter is built with two row-action handlers and given a load-state handler. A coroutine
 * tied to the view lifecycle then forwards each PagingData from the view model into the adapter
 * while the view is at least STARTED. The back, add-friends and done buttons each get a click
 * listener told apart only by an integer code.
 */
package com.cyvira.chat.selectparticipant.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentSelectParticipantBinding
    lateinit var chatParticipantsAdapter: ChatSelectParticipantAdapter
    /**
     * Scoped to this fragment and created through the view model's Factory, so it outlives
     * configuration changes of the fragment's view.
     */
    val viewModel: ChatSelectParticipantViewModel by viewModels { ChatSelectParticipantViewModel.Factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectParticipantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both handlers are the same class; the integer passed with the fragment is all that
        // distinguishes them.
        chatParticipantsAdapter = ChatSelectParticipantAdapter(
            ParticipantActionHandler(this, 0),
            ParticipantActionHandler(this, 1)
        )
        // Loader, empty (suggest friends) and error views follow the paging state.
        chatParticipantsAdapter.addLoadStateListener { ParticipantActionHandler(this, 2).invoke(it) }
        binding.participantsList.adapter = chatParticipantsAdapter
        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return. collectLatest cancels a still-running submitData when newer PagingData
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getChatParticipants().collectLatest {
                    chatParticipantsAdapter.submitData(it)
                }
            }
        }
        // Each button gets its own listener instance, chosen by the code 0, 1 or 2.
        binding.backButton.setOnClickListener(SelectParticipantClickListener(this, 0))
        binding.addFriendsBtn.setOnClickListener(SelectParticipantClickListener(this, 1))
        binding.doneButton.setOnClickListener(SelectParticipantClickListener(this, 2))
    }

    /**
     * Only prints the participant's full name; no selection state changes.
     */
    fun onAddClicked(participant: ChatParticipant) {
        println("Add - ${participant.fullName}")
    }

    fun onRemoveClicked(participant: ChatParticipant) {
        println("Remove - ${participant.fullName}")
    }

    /**
     * A selection callback with no caller; it only prints.
     */
    fun onSelectedChanged(participant: ChatParticipant, isSelected: Boolean) {
        println("Select - ${participant.fullName} - isSelected ? $isSelected")
    }
}
