/*
 * Lists the user's communities and the groups and threads of the current community, and returns
 * the user's pick to the calling activity. onViewCreated wires two adapters whose callbacks go to
 * handler objects built around this fragment. It then collects two view-model flows while started:
 * one fills the community list and shows errors, the other fills the group list, the community
 * name and the progress view. The starting community comes from the arguments set in newInstance
 * and is selected before communities are fetched. finishWithResult reads selectedThreadStateFlow
 * and ends the activity.
 */
package com.cyvira.community.presentation.ui.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import com.cyvira.community.R
import com.cyvira.community.databinding.FragmentChangeCommunityBinding
import com.cyvira.community.presentation.ui.community.adapter.CommunityListAdapter
import com.cyvira.community.presentation.ui.community.adapter.GroupThreadListAdapter
import com.cyvira.community.presentation.viewmodel.community.CommunityListViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Content of CommunityListActivity: the user's communities, and the groups and threads of the one
 * shown. Picking a thread (or the home feed) ends the screen with the selection as its result.
 */
class CommunityListFragment : NostraBaseFragment() {

    val viewModel: CommunityListViewModel by viewModels {
        ViewModelFactoryProvider(18).invoke() as ViewModelProvider.Factory
    }

    internal lateinit var binding: FragmentChangeCommunityBinding
    private lateinit var communityListAdapter: CommunityListAdapter
    internal lateinit var groupThreadListAdapter: GroupThreadListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on a community without an id does nothing.
        communityListAdapter = CommunityListAdapter { community ->
            community.communityId?.let { CommunityActionCallback(this, 1).invoke(it) }
        }
        binding.communitiesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.communitiesRecycler.adapter = communityListAdapter

        // The first callback passes an empty thread id when the thread has none. The second asks
        // for the page after threadLastPageNumber for that group, so 2 gives 3.
        groupThreadListAdapter = GroupThreadListAdapter(
            { item, _ -> GroupThreadActionCallback(this, 0).invoke(item.groupId, item.thread.threadId.orEmpty()) },
            { item, _ -> GroupThreadActionCallback(this, 1).invoke(item.threadLastPageNumber + 1, item.groupId) }
        )
        binding.groupsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.groupsRecycler.adapter = groupThreadListAdapter

        binding.confirmButton.setOnClickListener(ClickHandler(this, 0))
        // Explore, join or leave, the game page and share belong to the list only; the picker leaves them hidden.
        binding.root.findViewById<View>(R.id.btnExploreMore)?.apply { visibility = View.VISIBLE }?.setOnClickListener(ClickHandler(this, 1))
        // Each lookup uses a safe call, so a layout that lacks one of these views skips it without
        // error; apply returns the view, so the listener lands on that same view.
        binding.root.findViewById<View>(R.id.btnJoin)?.apply { visibility = View.VISIBLE }?.setOnClickListener(ClickHandler(this, 4))
        binding.root.findViewById<View>(R.id.btnGamePage)?.apply { visibility = View.VISIBLE }?.setOnClickListener(ClickHandler(this, 2))
        binding.root.findViewById<View>(R.id.btnShareCommunity)?.apply { visibility = View.VISIBLE }?.setOnClickListener(ClickHandler(this, 3))
        binding.refreshIcon.setOnClickListener { CommunityListArgumentProvider(this, 5).invoke() }
        // isRefreshing is reset at once, so the swipe spinner never waits for the reload;
        // progressContainer is what shows loading.
        binding.swipeRefreshLayout.setOnRefreshListener {
            CommunityListArgumentProvider(this, 5).invoke()
            binding.swipeRefreshLayout.isRefreshing = false
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.communityListStateFlow.collectLatest { state ->
                    communityListAdapter.submitList(state.communities)
                    // A toast appears for every emission that carries an error message, including
                    // repeats of the same error.
                    state.error?.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.groupThreadStateFlow.collectLatest { state ->
                    val current = viewModel.communityListStateFlow.value.communities.firstOrNull {
                        it.communityId == viewModel.selectedThreadStateFlow.value.currentCommunityId
                    }
                    binding.communityName.text = current?.name
                    // Shown only while loading with nothing listed, so loading further pages keeps
                    // the rows visible; loading with 10 items already listed gives GONE.
                    binding.progressContainer.visibility =
                        if (state.isLoading && state.groupThreadItems.isEmpty()) View.VISIBLE else View.GONE
                    // distinctBy keeps the first item for each key, so an item that arrives again
                    // in a later load is listed once.
                    groupThreadListAdapter.submitList(state.groupThreadItems.distinctBy { it.key })
                }
            }
        }

        // The community to show comes from the arguments; its groups load once it is selected.
        (CommunityListArgumentProvider(this, 0).invoke() as String?)?.let { viewModel.selectCommunity(it) }
        // Runs on every view creation, so a rebuilt view loads the communities again.
        viewModel.fetchCommunities()
    }

    /**
     * Ends the screen with the selected community, group, thread and feed type as its result.
     */
    fun finishWithResult() {
        val state = viewModel.selectedThreadStateFlow.value
        // Without an activity the call returns and no result is set.
        val activity = activity ?: return
        activity.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                // Falls back to the current community when none was picked, so community_id is
                // present whenever either id is.
                putExtra("community_id", state.selectedCommunityId ?: state.currentCommunityId)
                putExtra("group_id", state.selectedGroupId)
                putExtra("thread_id", state.selectedThreadId)
                // Sent as the enum constant's name; a reader can turn it back with valueOf of the
                // same enum.
                putExtra("selected_thread_type", state.selectedThreadType.name)
            }
        )
        activity.finish()
    }

    companion object {
        fun newInstance(
            communityId: String,
            threadId: String?,
            threadName: String?,
            source: String?
        ): CommunityListFragment = CommunityListFragment().apply {
            // Optional values are left out rather than stored as null, and communityId is always
            // put, so a reader finds it on every instance.
            arguments = Bundle().apply {
                putString("selectedCommunityId", communityId)
                threadId?.let { putString("selectedThreadId", it) }
                threadName?.let { putString("selectedThreadName", it) }
                source?.let { putString("source", it) }
            }
        }
    }
}
