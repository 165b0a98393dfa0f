/*
 * Shows a paged community feed. onViewCreated seeds the activity-scoped CommunityTabViewModel with
 * the community, group or thread from the arguments, builds the paging adapter and ties its load
 * states to the pull-to-refresh spinner and the state views. It then starts collectors on the view
 * lifecycle for the feed state, the selection, the age check and errors. A new selection in the
 * view model refreshes the adapter, so the feed always follows the shared selection. Navigation to
 * the community list and discussion details goes through NostraRedirectionManager with JSON
 * payloads. The join sheet, the data privacy sheet and the under-age dialog are shown only while
 * the fragment is added, its activity is alive and the child fragment manager has not saved state.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.NostraHomeActivityListener
import com.cyvira.common.appsflyer.models.DiscussionDetailsRedirectionDataModel
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.presentation.dialogs.UnderAgeRestrictionDialog
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.presentation.ui.widgets.exoplayer.NostraExoPlayerManager
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.dimenToPx
import com.cyvira.community.R
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.data.model.feed.CommunityFeedEvent
import com.cyvira.community.databinding.FragmentCommunityTabV2Binding
import com.cyvira.community.presentation.ui.community.JoinCommunityBottomSheetFragment
import com.cyvira.community.presentation.ui.compliance.DataPrivacyBottomSheetFragment
import com.cyvira.community.presentation.ui.compliance.UsState
import com.cyvira.community.presentation.ui.feed.adapter.CommunityFeedAdapter
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModel
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel
import com.cyvira.network.utils.ObjectSerializer

import kotlinx.coroutines.launch

/**
 * Community feed tab showing the paged feed of the selected community, group or thread,
 * together with the data privacy and age restriction dialogs.
 */
class CommunityTabFragmentV2 : NostraBaseFragment() {

    internal lateinit var binding: FragmentCommunityTabV2Binding
    /**
     * Nullable because onDestroyView clears it; onViewCreated then builds a fresh adapter for the
     * new view.
     */
    internal var feedAdapter: CommunityFeedAdapter? = null
    /**
     * Stays null unless the host activity implements NostraHomeActivityListener; cleared again in
     * onDetach.
     */
    internal var homeActivityListener: NostraHomeActivityListener? = null
    private var hasLoaded = false

    /**
     * Set by a pull to refresh, so the list returns to the top once the new first page is shown.
     */
    internal var pendingRefresh = false

    /**
     * Routes every feed row event (post, comments, reactions, menu, follow, profile, ...) to its
     * screen or view model call.
     */
    private val feedEventFunction = FeedEventFunction(
        1,
        this,
        CommunityTabFragmentV2::class.java,
        "handleCommunityFeedEvent",
        "handleCommunityFeedEvent(Lcom/cyvira/community/data/model/feed/CommunityFeedEvent;)V",
        0
    )

    /**
     * Scoped to the activity, so the selection and feed state are shared with other fragments of
     * the same activity and outlive this fragment's view.
     */
    val viewModel: CommunityTabViewModel by activityViewModels {
        ViewModelFactoryProvider(25).invoke() as ViewModelProvider.Factory
    }
    /**
     * Scoped to this fragment, unlike viewModel.
     */
    internal val reactionsViewModel: ReactionsViewModel by viewModels {
        ViewModelFactoryProvider(16).invoke() as ViewModelProvider.Factory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves the listener null, so users must handle its absence.
        if (context is NostraHomeActivityListener) {
            homeActivityListener = context
        }
    }

    override fun onPause() {
        super.onPause()
        // Passes the pause on to the feed list, whose rows are otherwise not told about the
        // fragment's lifecycle.
        binding.feedRecyclerView.dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume() {
        super.onResume()
        binding.feedRecyclerView.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommunityTabV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is dropped with the view, which forces the null check in onViewCreated to
        // create a new one.
        feedAdapter = null
        // Both shared players are released whenever the view goes away, even if another screen was
        // using them.
        NostraExoPlayerManager.releaseSimpleExoPlayer()
        NostraExoPlayerManager.releaseLiveStreamingPlayer()
        super.onDestroyView()
    }

    override fun onDetach() {
        homeActivityListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Preselect the community, group or thread passed in the arguments.
        val seededCommunityId = arguments?.getString("community_id")
        val seededThreadId = arguments?.getString("thread_id")
        val seededGroupId = arguments?.getString("group_id")
        // Precedence is group, then thread, then community. For example, group_id "g1" with
        // thread_id "t1" gives GROUP. With no ids at all it falls back to THREAD, with every id
        // null.
        val selectedThreadType by lazy {
            when {
                !seededGroupId.isNullOrEmpty() -> SelectedThreadType.GROUP
                !seededThreadId.isNullOrEmpty() -> SelectedThreadType.THREAD
                !seededCommunityId.isNullOrEmpty() -> SelectedThreadType.COMMUNITY
                else -> SelectedThreadType.THREAD
            }
        }
        // Called on each view creation, before the collectors start, so the selection from the
        // arguments replaces whatever the shared view model held.
        viewModel.selectThread(
            SelectedThreadState(
                selectedGroupId = seededGroupId,
                selectedThreadId = seededThreadId,
                selectedCommunityId = seededCommunityId,
                selectedThreadType = selectedThreadType
            )
        )

        if (feedAdapter == null) {
            feedAdapter = CommunityFeedAdapter(
                requireActivity(),
                RedirectionConstants.ScreenName.HOME,
                ::handleCommunityFeedEvent,
                viewLifecycleOwner.lifecycleScope
            )
        }
        // Clears the pull-to-refresh spinner once the refresh load ends, whether it succeeded or
        // failed.
        feedAdapter?.addLoadStateListener { loadStates ->
            if (loadStates.refresh !is LoadState.Loading) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        // Shimmer while the first page loads, the error view when it fails, the list otherwise.
        feedAdapter?.addLoadStateListener(CommunityTabPagingStatesCallback(this))

        // Layout manager
        val layoutManager = LinearLayoutManager(requireContext())
        binding.feedRecyclerView.layoutManager = layoutManager
        // The dimension is converted to pixels and truncated to an int.
        val itemSpacing = requireContext().dimenToPx(R.dimen.feed_item_spacing).toInt()
        binding.feedRecyclerView.addItemDecoration(
            AdaptiveSpacingItemDecoration(itemSpacing, false)
        )
        // Keeps up to 10 off-screen rows bound, so they are not rebound when they scroll back in.
        binding.feedRecyclerView.setItemViewCacheSize(10)

        binding.feedRecyclerView.adapter = feedAdapter
        feedAdapter?.let { feedAdapter ->
            viewLifecycleOwner.lifecycleScope.launch {
                // A refresh that reaches NotLoading marks the feed as loaded at least once.
                feedAdapter.loadStateFlow.collect { loadStates ->
                    if (loadStates.refresh is LoadState.NotLoading) {
                        hasLoaded = true
                    }
                }
            }
        }

        // Reload the feed of the joined community once it has been joined from the bottom sheet.
        childFragmentManager.setFragmentResultListener(
            "communityJoined",
            viewLifecycleOwner,
            CommunityTabResultListener(this)
        )

        // Any feed state emission also stops the refresh spinner, covering refreshes that end in
        // the view model rather than in paging.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.feedStateFlow.collect { binding.swipeRefreshLayout.isRefreshing = false }
        }
        // Each new paging data of the selected community, group or thread is handed to the
        // adapter.
        viewLifecycleOwner.lifecycleScope.launch { observeFeedPosts() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each selection emitted, including the one set from the arguments, makes the adapter
            // reload from its first page.
            viewModel.selectedThreadFlow.collect { feedAdapter?.refresh() }
        }
        // The age gate: an under-age user gets the blocking dialog (IN) or the under-age screen
        // (US), and a US user without a data policy answer gets the data privacy sheet.
        viewLifecycleOwner.lifecycleScope.launch { observeAgeRestriction() }
        // Collects the view model's error messages for as long as the view lives.
        viewLifecycleOwner.lifecycleScope.launch { observeErrorMessages() }
        // The header shows the selected community and thread, and the error view the feed error.
        viewLifecycleOwner.lifecycleScope.launch {
            collectFeedState(viewModel.feedStateFlow, viewLifecycleOwner)
        }

        // All buttons share one listener type and are told apart only by the number passed with
        // the fragment.
        binding.firstButton.setOnClickListener(FeedFragmentClickListener(this, 1))
        binding.secondButton.setOnClickListener(FeedFragmentClickListener(this, 2))
        binding.thirdButton.setOnClickListener(FeedFragmentClickListener(this, 3))
        binding.fourthButton.setOnClickListener(FeedFragmentClickListener(this, 4))
        // Retries the default community lookup after an error, otherwise the failed page.
        binding.feedErrorView.setOnClickListener(FeedFragmentClickListener(this, 0))

        // The tracked listener records the click under the HOME screen and CREATE element before
        // running the block.
        binding.btnCreatePost.setTrackedClickListener(
            RedirectionConstants.ScreenName.HOME,
            RedirectionConstants.ScreenElement.CREATE
        ) {
            // Opens the create screen in a joined community, otherwise the join sheet.
            CommunityTabCreatePostCallback(this).invoke(binding.btnCreatePost)
        }
        binding.drawerButton.setOnClickListener { openCommunityNavDrawer() }
        // The same listener type that handles the join result also handles pull to refresh.
        binding.swipeRefreshLayout.setOnRefreshListener(CommunityTabResultListener(this))

        // Started after all collectors are launched, so the age result is observed by
        // observeAgeRestriction.
        viewModel.checkAgeRestriction()
    }

    private fun onDataPolicyAccepted(isAccepted: Boolean) {
        if (isAccepted) {
            viewModel.checkAgeRestriction()
        }
    }

    /**
     * Opens the join sheet for the community held in the session, for actions that need a joined
     * community.
     */
    fun openJoinCommunityFlow() {
        // Nothing is shown when the session holds no Community.
        showJoinCommunity()
    }

    fun openDiscussion(postId: String) {
        // The post id is passed on as the thread id of the discussion details screen.
        openDiscussionDetails(postId)
    }

    internal fun showUnderAgeScreen() {
        // May close the activity's task instead of showing the dialog; see the companion's
        // showUnderAgeDialog.
        showUnderAgeDialog(this)
    }

    /**
     * Shows the data privacy sheet; [onPolicyAnswered] receives the user's accept or decline.
     */
    internal fun changeModalPresent(onPolicyAnswered: (Boolean) -> Unit) {
        // If the fragment can no longer show the sheet, nothing happens and the callback is never
        // called.
        showDataPrivacyBottomSheet(this, onPolicyAnswered)
    }

    private fun showJoinCommunity() {
        // Showing a dialog through a manager that has saved its state would throw, so the sheet is
        // skipped in that case.
        if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed &&
            !childFragmentManager.isStateSaved
        ) {
            // The safe cast yields null if the session entry is missing or holds another type, and
            // then no sheet is shown.
            val communityData = InMemorySessionDataHolder
                .getData(InMemorySessionDataHolder.DataIdentifier.COMMUNITY_DATA) as? Community
            communityData?.let {
                val bottomSheet = JoinCommunityBottomSheetFragment.newInstance(it)
                bottomSheet.show(childFragmentManager, bottomSheet.tag)
            }
        }
    }

    // -- Community feed event handler ----------------------------------------

    private fun handleCommunityFeedEvent(event: CommunityFeedEvent) {
        // Row events from the adapter come here through the method reference passed at its
        // creation.
        feedEventFunction.invoke(event)
    }

    internal fun openCommunityNavDrawer() {
        // The analytics event with the current user id is sent before any navigation.
        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
            "open_community_nav_drawer",
            mapOf("user_id" to UserLoginStateManager.getUserId())
        )
        // Reads the current snapshot of the feed state; no collection is involved.
        val feedState = viewModel.feedStateFlow.value
        val selectedCommunityId = feedState.selectedCommunity?.communityId
        // currentCommunityId and selectedCommunityId are both set from the same selected community
        // ID.
        val communityState = SelectedThreadState(
            currentCommunityId = feedState.selectedCommunity?.communityId,
            selectedGroupId = feedState.selectedGroup?.groupId,
            selectedThreadId = feedState.selectedThread?.threadId,
            selectedCommunityId = selectedCommunityId,
            selectedThreadType = viewModel.selectedThreadFlow.value.selectedThreadType
        )
        NostraRedirectionManager.openCommunityList(
            requireContext(),
            NostraRedirectionDataModel(
                screenName = RedirectionConstants.ScreenName.COMMUNITY_LIST,
                data = ObjectSerializer.json.encodeToString(SelectedThreadState.serializer(), communityState)
            )
        )
    }

    private fun openDiscussionDetails(threadId: String) {
        // The thread id travels as a JSON-encoded DiscussionDetailsRedirectionDataModel in the
        // redirection data.
        NostraRedirectionManager.openDiscussionDetails(
            requireContext(),
            NostraRedirectionDataModel(
                screenName = RedirectionConstants.ScreenName.DISCUSSION_DETAILS,
                data = ObjectSerializer.json.encodeToString(
                    DiscussionDetailsRedirectionDataModel.serializer(),
                    DiscussionDetailsRedirectionDataModel(threadId)
                )
            )
        )
    }

    companion object {
        const val TAG = "CommunityTabFragmentV2"

        fun showUnderAgeDialog(host: CommunityTabFragmentV2) {
            // Same guard as showJoinCommunity. When it fails, the else branch ends the activity's
            // task with finishAffinity instead of letting an under-age user stay on the feed.
            if (host.isAdded && !host.requireActivity().isFinishing &&
                !host.requireActivity().isDestroyed &&
                !host.childFragmentManager.isStateSaved
            ) {
                UnderAgeRestrictionDialog().apply {
                    feedFragment = FragmentInvoker(host, 1)
                    // Not cancelable, so back press or an outside tap cannot dismiss the
                    // restriction.
                    isCancelable = false
                }.show(host.childFragmentManager, "UnderAgeRestrictionDialog")
            } else {
                host.requireActivity().finishAffinity()
            }
        }

        /**
         * A null callback means the user's answer is ignored. Unlike the under-age dialog, a
         * failed guard here just skips the sheet.
         */
        fun showDataPrivacyBottomSheet(
            host: CommunityTabFragmentV2,
            isDataPolicyAccepted: ((Boolean) -> Unit)?
        ) {
            if (host.isAdded && !host.requireActivity().isFinishing &&
                !host.requireActivity().isDestroyed &&
                !host.childFragmentManager.isStateSaved
            ) {
                // The sheet is seeded with no state chosen yet.
                val rdUsState = UsState(name = null, isSelected = true)
                val bottomSheet = DataPrivacyBottomSheetFragment().apply {
                    // Wraps the answer so the sheet reports to the callback rather than to this
                    // fragment directly.
                    feedListener = CommunityTabCallback { accepted ->
                        isDataPolicyAccepted?.invoke(accepted)
                    }
                    arguments = Bundle().apply {
                        // The sheet receives the seeded state as JSON under the "state" key.
                        putString(
                            "state",
                            ObjectSerializer.json.encodeToString(UsState.serializer(), rdUsState)
                        )
                    }
                    // Not cancelable, so the user must accept or decline before the sheet goes
                    // away.
                    isCancelable = false
                }
                bottomSheet.show(host.childFragmentManager, bottomSheet.tag)
            }
        }
    }
}
