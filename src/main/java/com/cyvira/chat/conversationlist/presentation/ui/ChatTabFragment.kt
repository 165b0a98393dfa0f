/*
 * Shows a paged list of chat threads for one conversation type at a time, with tab views that
 * switch the type. The mutable conversationType field is the shared state: the click handlers
 * change it, and loadConversations, updateNewChatButton and the invite banner all read it. Binding
 * is created in onCreateView and the adapter in onViewCreated, before the first loadConversations
 * call. The pending-invite banner comes from a view-model count that is refreshed on every resume.
 */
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatTabFragment : NostraTabFragment() {
    private val viewModel: ChatTabViewModel by viewModels { ChatTabViewModel.Factory }
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentChatTabBinding
    internal lateinit var mConversationsAdapter: ConversationsAdapter
    /**
     * Holds the running thread collection so loadConversations can cancel it before starting the
     * next type.
     */
    private var conversationsJob: Job? = null
    internal var conversationType: ConversationType = ConversationType.INDIVIDUAL

    companion object {
        private val TAG = ChatTabFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivPrivateConversationsTab.setOnClickListener(ChatTabClickListener(this, 0))
        binding.ivGroupConversationsTab.setOnClickListener(ChatTabClickListener(this, 1))
        // Unlike the tab listeners, the requests tab hides the pending-invite banner on every tap.
        binding.llRequestConversationLayout.setOnClickListener(ChatTabClickListener(this, 2))
        binding.btnNewChat.setOnClickListener(ChatTabClickListener(this, 3))
        binding.pendingInviteContainer.setOnClickListener(ChatTabClickListener(this, 4))

        // Index 2 matches none of the checks in setSelectedChatTab, so all three indicators are
        // hidden for the community tab.
        binding.ivCommunityConversationsTab.setOnClickListener {
            // The guard skips redundant work when the active tab is tapped again.
            if(conversationType != ConversationType.COMMUNITY) {
                // This has to be set before the two calls below, because loadConversations
                // captures it and updateNewChatButton reads it.
                conversationType = ConversationType.COMMUNITY
                setSelectedChatTab(2)
                loadConversations()
                updateNewChatButton()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Visibility is recomputed only when a new count is emitted. A count of 3 shows
                // the banner unless the requests type is active at that moment.
                viewModel.groupInvitesCount.collectLatest { count ->
                    binding.pendingInviteContainer.visibility =
                        if (count > 0 && conversationType != ConversationType.REQUEST) View.VISIBLE else View.GONE
                }
            }
        }

        // This has to exist before loadConversations runs at the end of this method, because the
        // collector submits pages to it.
        mConversationsAdapter = ConversationsAdapter(
            ChatTabCallback(this, 0),
            ChatTabCallback(this, 1)
        ).apply {
            // reflect the paging load state in the UI
            addLoadStateListener(ChatTabCallback(this@ChatTabFragment, 2))
        }
        binding.rvChatThreads.adapter = mConversationsAdapter

        updateNewChatButton()
        loadConversations()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the banner's count is fetched again each time the fragment
        // returns to the foreground.
        viewModel.fetchGroupInvitesCount()
    }

    /**
     * Shows the selection indicator of a tab: 0 friends, 1 groups, 2 community (no indicator),
     * 3 requests.
     */
    internal fun setSelectedChatTab(index: Int) {
        binding.selectionIndicatorFriends.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.selectionIndicatorGroups.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.selectionIndicatorRequests.visibility = if (index == 3) View.VISIBLE else View.GONE
    }

    /**
     * Loads the threads of the current conversation type, replacing the list of the previous type.
     */
    internal fun loadConversations() {
        // Without this cancel, collectors for the old type and the new type would both submit to
        // the same adapter.
        conversationsJob?.cancel()
        // Copied into a local so the collector keeps the type chosen at call time. A later switch,
        // for example INDIVIDUAL to COMMUNITY, goes through a fresh call.
        val type = conversationType
        conversationsJob = viewLifecycleOwner.lifecycleScope.launch {
            // Collected only while the view is at least STARTED; collectLatest cancels a pending
            // submitData when newer PagingData arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Called again each time the block restarts after STOPPED, so a new flow is
                // requested on every return to STARTED.
                viewModel.getChatThreads(type)
                    .collectLatest { pagingData ->
                        // Submit PagingData to the adapter for display
                        mConversationsAdapter.submitData(pagingData)
                    }
            }
        }
    }

    internal fun updateNewChatButton() {
        // Hidden only for REQUEST; every other type shows the button.
        binding.btnNewChat.visibility = if (conversationType == ConversationType.REQUEST) View.GONE else View.VISIBLE

        // Only INDIVIDUAL gets the group icon; GROUP, COMMUNITY and REQUEST all get the private
        // icon.
        val icon = if (conversationType == ConversationType.INDIVIDUAL) R.drawable.ic_group_conversation
        else R.drawable.ic_private_conversation
        binding.btnNewChat.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
    }
}
