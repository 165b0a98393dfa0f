/*
 * Wires up the suggested-friends list. A Pager built on ChatSuggestedFriendsPagingSource produces
 * PagingData, cached in the view model's scope, which the adapter receives while the view is at
 * least STARTED. One repository instance serves both the paging source and the view model factory.
 * The adapter is given a FooterEventListener and a SuggestedFriendAction built on this fragment,
 * and load-state changes go to a second SuggestedFriendAction.
 */
package com.cyvira.chat.suggestfriends.presentation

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
import com.cyvira.chat.databinding.FragmentChatSuggestFriendsBinding
import com.cyvira.chat.selectparticipant.data.repository.ChatSelectParticipantRepositoryImpl
import com.cyvira.chat.suggestfriends.data.source.ChatSuggestedFriendsPagingSource
import com.cyvira.chat.suggestfriends.presentation.recyclerview.ChatSuggestFriendsAdapter
import com.cyvira.chat.suggestfriends.presentation.viewmodel.ChatSuggestFriendsViewModel
import com.cyvira.chat.suggestfriends.presentation.viewmodel.ChatSuggestFriendsViewModelFactory
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.network.NetworkRequestHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Pages the users suggested to the current user as friends, with a follow button on each; a tap on
 * a row opens that user's profile.
 */
class ChatSuggestFriendsFragment : NostraBaseFragment() {

    private val repository by lazy { ChatSelectParticipantRepositoryImpl(NetworkRequestHandler()) }

    /**
     * The factory is needed to pass the repository into the view model's constructor.
     */
    val viewModel: ChatSuggestFriendsViewModel by viewModels { ChatSuggestFriendsViewModelFactory(repository) }

    lateinit var binding: FragmentChatSuggestFriendsBinding

    lateinit var chatSuggestedFriendsAdapter: ChatSuggestFriendsAdapter

    /**
     * The lazy defers touching viewModel until first collection, in onViewCreated. With cachedIn,
     * a new collection (as when the view returns to STARTED) receives the pages already loaded
     * instead of starting a new load. Pages hold 10 items, with no placeholders.
     */
    private val suggestedFriends by lazy {
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            ChatSuggestedFriendsPagingSource(repository)
        }.flow.cachedIn(viewModel.viewModelScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatSuggestFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatSuggestedFriendsAdapter = ChatSuggestFriendsAdapter(
            FooterEventListener(this),
            SuggestedFriendAction(this, 0)
        )
        // Every change in the adapter's load states goes to a SuggestedFriendAction built with 1.
        chatSuggestedFriendsAdapter.addLoadStateListener { SuggestedFriendAction(this, 1).invoke(it) }
        binding.friendsList.adapter = chatSuggestedFriendsAdapter
        binding.backButton.setOnClickListener(FinishActivityClickListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts when it returns.
            // collectLatest cancels a submitData that is still running when newer PagingData
            // arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                suggestedFriends.collectLatest { chatSuggestedFriendsAdapter.submitData(it) }
            }
        }
    }
}
