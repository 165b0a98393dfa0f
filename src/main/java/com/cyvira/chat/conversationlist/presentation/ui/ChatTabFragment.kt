package com.cyvira.chat.conversationlist.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvira.chat.R
import com.cyvira.chat.conversationlist.presentation.ui.adapter.ConversationsAdapter
import com.cyvira.chat.conversationlist.presentation.viewmodel.ChatTabViewModel
import com.cyvira.chat.databinding.FragmentChatTabBinding
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.presentation.ui.NostraTabFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatTabFragment : NostraTabFragment() {
    private val viewModel: ChatTabViewModel by viewModels { ChatTabViewModel.Factory }
    private lateinit var binding: FragmentChatTabBinding
    private lateinit var mConversationsAdapter: ConversationsAdapter
    /**
     * The fragment starts on INDIVIDUAL, and this value decides which threads load and how the
     * new-chat button looks.
     */
    private var conversationType: ConversationType = ConversationType.INDIVIDUAL

    companion object {
        private val TAG = ChatTabFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivPrivateConversationsTab.setOnClickListener {
            // The guard skips redundant work when the active tab is tapped again. Tab indices are
            // 0 for INDIVIDUAL, 1 for GROUP and 2 for COMMUNITY.
            if(conversationType != ConversationType.INDIVIDUAL) {
                conversationType = ConversationType.INDIVIDUAL
                setSelectedChatTab(0)
                updateNewChatButton()
            }
        }

        binding.ivGroupConversationsTab.setOnClickListener {
            if(conversationType != ConversationType.GROUP) {
                conversationType = ConversationType.GROUP
                setSelectedChatTab(1)
                updateNewChatButton()
            }
        }

        binding.ivCommunityConversationsTab.setOnClickListener {
            if(conversationType != ConversationType.COMMUNITY) {
                conversationType = ConversationType.COMMUNITY
                setSelectedChatTab(2)
                updateNewChatButton()
            }
        }

        binding.btnNewChat.setOnClickListener {
            when (conversationType) {
                ConversationType.INDIVIDUAL -> Unit
                ConversationType.GROUP -> Unit
                ConversationType.COMMUNITY -> Unit
                ConversationType.REQUEST -> Unit
            }
        }

        // Unlike the tab listeners, this runs on every tap with no equality check and does not
        // change the selected tab highlight.
        binding.llRequestConversationLayout.setOnClickListener {
            conversationType = ConversationType.REQUEST
            updateNewChatButton()
        }

        loadConversations()
    }

    private fun loadConversations() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each time the view reaches STARTED this block runs again, so a fresh adapter is
            // built and attached and the flow is collected anew; the previous run is cancelled
            // when the view drops below STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mConversationsAdapter = ConversationsAdapter(
                    callback = { conversation ->
                        // open conversation
                    },
                    onContactProfileClick = { conversation ->
                        // navigate to contact/user profile screen
                    }
                ).apply {
                    addLoadStateListener { loadStates ->
                        // reflect the paging load state in the UI
                    }
                }
                binding.rvChatThreads.adapter = mConversationsAdapter

                // The type is read once per run, so switching tabs does not reload the list until
                // the view is restarted. collectLatest cancels a pending submitData when newer
                // PagingData arrives.
                viewModel.getChatThreads(conversationType)
                    .collectLatest { pagingData ->
                        // Submit PagingData to the adapter for display
                        mConversationsAdapter.submitData(pagingData)
                    }
            }
        }
    }

    private fun updateNewChatButton() {
        binding.btnNewChat.visibility = if (conversationType == ConversationType.REQUEST) View.GONE else View.VISIBLE

        // Every type except INDIVIDUAL shows the private-conversation icon, and INDIVIDUAL shows
        // the group icon. For REQUEST the icon is set even though the button is hidden.
        val icon = if (conversationType == ConversationType.INDIVIDUAL) R.drawable.ic_group_conversation
        else R.drawable.ic_private_conversation
        binding.btnNewChat.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
    }
}
