package com.cyvira.chat.sendPostInChat.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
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
    private lateinit var binding: FragmentSendPostInNewChatBinding
    private lateinit var adapter: SendPostInNewChatAdapter
    private val viewModel: SendPostInNewChatViewModel by viewModels()
    /**
     * Selection state lives in this list; the click handler indexes it by adapter position, so it
     * must hold the items in the same order the adapter shows them.
     */
    val recommendations: MutableList<SendPostRecommendation> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentSendPostInNewChatBinding>(
            inflater,
            R.layout.fragment_send_post_in_new_chat,
            container,
            false
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SendPostInNewChatAdapter(SendPostInNewChatAdapter.DiffCallback)
        // Clearing and then toggling gives single selection: a click on a selected item ends with
        // nothing selected, a click on another selects only that one.
        adapter.setItemClickListener { item, pos->
            recommendations.forEach {
                if(it.isSelected())
                    recommendations[pos].setSelected(false)
            }
            recommendations[pos].setSelected(!item.isSelected())
            // The same list instance is resubmitted, so the diff callback compares items with
            // themselves and may not redraw changed selections.
            adapter.submitList(recommendations)
        }

        binding.chatList.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled on stop, so
            // a new Pager is built each time the screen restarts.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val config = PagingConfig(
                    pageSize = 10,
                    enablePlaceholders = false
                )
                Pager(config) {
                    SendPostInNewChatPagingSource(
                        viewModel.getCommunitiesUseCase,
                        viewModel.getUserInfoFromSearchUseCase
                    )
                }.flow.cachedIn(viewModel.viewModelScope).collectLatest { pagingData ->
                    adapter.submitData(pagingData)
                }
            }
        }

        // The second argument picks the action: 0 closes the activity, 1 opens the next screen.
        binding.backButton.setOnClickListener(SendPostInNewChatClickListener(this, 0))
        binding.sendButton.setOnClickListener(SendPostInNewChatClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
