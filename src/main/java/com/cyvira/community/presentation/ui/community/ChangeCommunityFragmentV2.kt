/*
 * Presents a paged list of communities and a list of group and thread rows, both fed by a view
 * model shared with the host activity. onCreateView builds both lists and ties row clicks and
 * near-end scrolling to view model calls. It also starts three collectors that push view model
 * state into the adapters, the confirm button, the community name and the progress view while the
 * view is at least started. onViewCreated then records the selection from the arguments as the
 * saved baseline, resets the live selection to it and requests communities. Collectors only run
 * once the view is started, so the baseline is in place before they compare against it.
 */
package com.cyvira.community.presentation.ui.community

import androidx.lifecycle.ViewModelProvider
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.utils.dimenToPx
import com.cyvira.community.R
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.databinding.FragmentChangeCommunityBinding
import com.cyvira.community.presentation.ui.community.adapter.CommunityListAdapter
import com.cyvira.community.presentation.ui.community.adapter.GroupThreadListAdapter
import com.cyvira.community.presentation.viewmodel.community.ChangeCommunityViewModel
import com.cyvira.community.presentation.viewmodel.community.GroupThreadListItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Lets the user pick a community and one of its group threads.
 * The hosting activity must implement [SelectedThreadChangeListener].
 */
class ChangeCommunityFragmentV2 : NostraBaseFragment() {

    /**
     * Scoped to the activity, so the same view model and its selection outlive this fragment and
     * are shared with the activity's other fragments.
     */
    val viewModel: ChangeCommunityViewModel by activityViewModels { ViewModelFactoryProvider(17).invoke() as ViewModelProvider.Factory }

    // Initial selection passed in the fragment arguments
    private val selectedCommunityId: String? by lazy { arguments?.getString("selectedCommunityId") }
    /**
     * Read once on first access; null when newInstance got no group id, because the key is then
     * never written.
     */
    private val selectedGroupId: String? by lazy { arguments?.getString("selectedGroupId") }
    private val selectedThreadId: String? by lazy { arguments?.getString("selectedThreadId") }

    private lateinit var binding: FragmentChangeCommunityBinding
    private lateinit var communityListAdapter: CommunityListAdapter
    private lateinit var groupThreadListAdapter: GroupThreadListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Checked before inflating, so a host without the listener fails at once instead of when
        // the selection is handed over.
        if (activity !is SelectedThreadChangeListener) {
            throw IllegalStateException("Activity must implement SelectedThreadChangeListener")
        }
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentChangeCommunityBinding.inflate(inflater, container, false)

        // The paging fetch asks for the page after the last one loaded, as the refresh paths below
        // do.
        val selectItemCallback: () -> Unit = {
            viewModel.fetchCommunities()
        }
        val groupItemCallback: (GroupThreadListItem) -> Unit = { item: GroupThreadListItem ->
            viewModel.onGroupClick(item)
        }
        val threadItemCallback: (GroupThreadListItem) -> Unit = { item: GroupThreadListItem -> viewModel.onThreadClick(item) }
        // Scrolling to the end loads more threads of the last group that has more to show.
        val loadMoreThreadsCallback: () -> Unit = {
            viewModel.groupThreadState.value.groupThreadItems
                .lastOrNull { it is GroupThreadListItem.LoadMoreThreadsItem }
                ?.let { viewModel.loadMoreThreads(it as GroupThreadListItem.LoadMoreThreadsItem) }
        }

        communityListAdapter = CommunityListAdapter(
            onCommunityClick = { community: Community -> viewModel.onCommunityClick(community) },
        )

        // Setup community recycler
        binding.communitiesRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    context.dimenToPx(R.dimen.padding20x).toInt(),
                    true
                )
            )
            adapter = communityListAdapter

            // Each recycler captures its own flag. It is set when a load is triggered and cleared
            // only when the adapter reports inserted rows, which limits near-end triggers to one
            // per batch.
            var isLoading = false
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A non-linear layout manager makes the listener return without loading.
                    val layoutManager =
                        recyclerView.layoutManager as? LinearLayoutManager ?: return
                    // This is -1 when no row is visible, so with nine or fewer items the check
                    // below passes.
                    val lastVisible = layoutManager.findLastVisibleItemPosition()

                    // Prefetch once the last visible row is within ten of the end. For example,
                    // with 30 items, position 19 gives 29 and nothing happens, while position 20
                    // gives 30 and a fetch starts.
                    if (!isLoading && lastVisible + 10 >= layoutManager.itemCount) {
                        isLoading = true
                        selectItemCallback()
                    }
                }
            })

            // Insertions end the pending load. Updates or removals alone leave the flag set.
            communityListAdapter.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    isLoading = false
                }
            })
        }

        // Setup group thread recycler
        groupThreadListAdapter = GroupThreadListAdapter(
            { item, _ -> threadItemCallback(item) },
            { item, _ -> viewModel.loadMoreThreads(item) }
        )
        // Same near-end prefetch as the community list, but it loads more threads of the last
        // group offering more.
        binding.groupsRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupThreadListAdapter

            var isLoading = false
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager =
                        recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val lastVisible = layoutManager.findLastVisibleItemPosition()

                    if (!isLoading && lastVisible + 10 >= layoutManager.itemCount) {
                        isLoading = true
                        loadMoreThreadsCallback()
                    }
                }
            })

            groupThreadListAdapter.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    isLoading = false
                }
            })
        }

        // Confirming hands the selection to the host and closes the picker.
        binding.confirmButton.setOnClickListener(CommunityPickerConfirmClickListener(this))
        binding.swipeRefreshLayout.isEnabled = false

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchCommunities()
        }

        // The swipe gesture is disabled above, so this icon is the user's way to reload the
        // community list.
        binding.refreshIcon.setOnClickListener {
            viewModel.fetchCommunities()
        }

        // Enable the confirm button only when the selection differs from the initial one
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least started and restarts on return.
            // collectLatest drops an unfinished body when a newer state arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the thread id is compared with the saved baseline. For example, if the
                // initial thread was x, picking y enables confirm and going back to x disables it
                // again.
                viewModel.selectedThread.collectLatest { state ->
                    binding.confirmButton.isEnabled = state.selectedThreadId != viewModel.savedSelectedThread?.selectedThreadId
                }
            }
        }

        // Observe community list state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.communityListState.collectLatest { state ->
                    communityListAdapter.submitList(state.communities)
                    // A toast appears for every emission whose error is set, not only when the
                    // error first appears.
                    state.error?.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // Observe group thread state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.groupThreadState.collectLatest { state ->
                    val idx = viewModel.communityListState.value.communities.indexOfFirst { it.communityId == viewModel.selectedThread.value.selectedCommunityId }
                    binding.communityName.setText(viewModel.communityListState.value.communities.getOrNull(idx)?.name)
                    // The full spinner shows only while loading with nothing listed. Loading more
                    // rows under existing items keeps it hidden.
                    binding.progressContainer.visibility =
                        if (state.isLoading && state.groupThreadItems.isEmpty()) View.VISIBLE else View.GONE
                    // Keeps the first row for each key and drops later repeats before the list
                    // reaches the adapter.
                    val list = state.groupThreadItems.distinctBy { it.key }
                    groupThreadListAdapter.submitList(list)
                    state.error?.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Store the initial selection and reset the current selection to it
        val communityId = selectedCommunityId
        val groupId = selectedGroupId
        val threadId = selectedThreadId
        // Community id fills both the current and selected fields. The type is THREAD when a
        // thread id was passed, otherwise HOME.
        viewModel.savedSelectedThread = SelectedThreadState(
            currentCommunityId = communityId,
            selectedGroupId = groupId,
            selectedThreadId = threadId,
            selectedCommunityId = communityId,
            selectedThreadType = if (threadId != null) SelectedThreadType.THREAD else SelectedThreadType.HOME,
        )
        // The activity-scoped view model may still hold an earlier pick, so the live selection is
        // reset to the baseline assigned just above.
        viewModel.resetSelectedThread(viewModel.savedSelectedThread!!)

        // Load data
        viewModel.fetchCommunities()
    }

    companion object {

        /**
         * The community id is required. A null group or thread id leaves its key out of the
         * bundle, so the lazy fields above read null.
         */
        fun newInstance(
            selectedCommunityId: String,
            selectedGroupId: String? = null,
            selectedThreadId: String? = null,
        ): ChangeCommunityFragmentV2 {
            return ChangeCommunityFragmentV2().apply {
                arguments = Bundle().apply {
                    putString("selectedCommunityId", selectedCommunityId)
                    selectedGroupId?.let { putString("selectedGroupId", it) }
                    selectedThreadId?.let { putString("selectedThreadId", it) }
                }
            }
        }
    }
}
