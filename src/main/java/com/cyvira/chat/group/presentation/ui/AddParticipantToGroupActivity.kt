package com.cyvira.chat.group.presentation.ui

import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.network.utils.ObjectSerializer
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.chat.databinding.ActivityAddParticipantToGroupBinding
import com.cyvira.chat.group.presentation.ui.adapter.AddParticipantToGroupAdapter
import com.cyvira.chat.group.presentation.viewmodel.AddParticipantToGroupViewModel
import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.utils.UserLoginStateManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class AddParticipantToGroupActivity : NostraBaseActivity() {

    lateinit var binding: ActivityAddParticipantToGroupBinding

    val viewModel: AddParticipantToGroupViewModel by viewModels { AddParticipantToGroupViewModel.Factory }

    /**
     * The group to add to; null when a new group is being formed. It comes as the data of the
     * redirection model in "redirectionDataKey", or as the "conversation_id" extra.
     */
    val conversationId: String? by lazy {
        (GroupUiFunction0(this, 0).invoke() as String?)?.let {
            ObjectSerializer.json.decodeFromString(NostraRedirectionDataModel.serializer(), it).data
        } ?: intent.getStringExtra("conversation_id")
    }

    private lateinit var potentialGroupMembersAdapter: AddParticipantToGroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddParticipantToGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            // Collection starts only once the activity reaches STARTED, which is after onCreate
            // has assigned potentialGroupMembersAdapter, so the lateinit is set before first use.
            viewModel.potentialMembersSize.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { sizeAdded ->
                    potentialGroupMembersAdapter.notifyItemRangeInserted(
                        viewModel.participants.size - sizeAdded, sizeAdded
                    )
                }
        }

        // This flag is shared by the scroll listener and the adapter observer. It is set when a
        // fetch starts and cleared when the adapter reports inserted items, even none, or the
        // fetch fails.
        var loading = false //indicating data is being fetched
        potentialGroupMembersAdapter = AddParticipantToGroupAdapter(viewModel.participants)
        binding.participantList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = potentialGroupMembersAdapter
        }

        //Amplitude notify add participant search screen landing
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
            eventName = "add_participants_page_landed",
            properties = mapOf(
                "user_id" to UserLoginStateManager.getUserId(),
                "participants_id" to viewModel.participants,
                "screen_name" to "select_group_chat_participants"
            )
        )

        binding.participantList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var pastVisibleItems = 0
            var threshold = 10 //last 10 items to get old
            var currentListStartPage = START_PAGE

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    pastVisibleItems = layoutManager.findLastVisibleItemPosition()
                    val visibleItemCount: Int = layoutManager.getItemCount()

                    // A fetch fires once the last visible position comes within threshold of the
                    // item count. For example, with 50 items, position 40 or later triggers it.
                    // The loading check keeps repeated scroll callbacks from starting another
                    // fetch.
                    if (pastVisibleItems + threshold >= visibleItemCount) {
                        if (!loading) {
                            loading = true
                            currentListStartPage += 1
                            viewModel.fetchPotentialGroupChatMembers(
                                conversationId
                            )

                            NostraLogger.debug(TAG, "onScrollCalled")
                        }
                    }
                }
            }
        })

        binding.participantList.adapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            // Notifications of inserted ranges clear loading, an empty page's included. Other
            // adapter changes leave further fetches blocked.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                NostraLogger.debug(
                    TAG,
                    "RecyclerView:AdapterDataObserver:onItemRangeInserted"
                )
                loading = false
            }
        })

        // A null conversation_id means a new group is being formed, so Next is shown. Otherwise an
        // existing conversation is being extended, and Send Invite is shown.
        binding.btnNext.visibility = if (conversationId == null) View.VISIBLE else View.GONE
        binding.btnSendInvite.visibility = if (conversationId != null) View.VISIBLE else View.GONE

        lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collectLatest {
                    it.apply {
                        binding.participantsLoader.isVisible = loadingParticipants
                        binding.errorView.isVisible = error
                        if (error) loading = false
                        // The empty state appears only when loading has finished, no error is
                        // shown and the adapter holds no members.
                        binding.emptyView.isVisible =
                            !loadingParticipants && potentialGroupMembersAdapter.itemCount < 1 && !error
                        // When the state asks for navigation, the invite is tracked with the newly
                        // selected user ids and the screen closes.
                        if (navigateToGroupDetailsActivity) {
                            //Amplitude notify invite sent
                            NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                                eventName = "group_invite_sent", properties = mapOf(
                                    "user_id" to UserLoginStateManager.getUserId(),
                                    "creator_id" to UserLoginStateManager.getUserId(),
                                    "invited_user_ids" to viewModel.participants.filter { it.isSelected }
                                        .map { it.userId },
                                    "conversation_id" to conversationId,
                                    "screen_name" to "select_group_chat_participants"
                                )
                            )
                            finish()
                        }
                    }
                }
        }

        binding.closeButton.setOnClickListener(GroupUiClickListener(this, 0))
        // Next (new group) opens the group editor with the selected members.
        binding.btnNext.setOnClickListener(GroupUiClickListener(this, 1))
        binding.backButton.setOnClickListener(GroupUiClickListener(this, 0))
        // Send Invite (existing group) invites the selected members.
        binding.btnSendInvite.setOnClickListener(GroupUiClickListener(this, 3))
    }

    /**
     * This runs on every start, including returns from the background, so members are requested
     * again each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        viewModel.fetchPotentialGroupChatMembers(conversationId)
    }

    companion object {
        private val TAG = AddParticipantToGroupActivity::class.java.simpleName
        const val START_PAGE = 0
    }

}
