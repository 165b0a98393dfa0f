/*
 * Shows a paginated list of communities and keeps it in step with the view model's UI state.
 * onCreate builds the adapter with three CommunitySelectionListener instances for icon, join and
 * open clicks. It adds a scroll listener that asks for the next page near the end of the list, and
 * collects uiState while the activity is at least STARTED to update the rows, spinner, empty view
 * and toasts. A local isLoading flag is shared by the scroll listener, the adapter data observer
 * and the state collector, so a new page is requested only once the previous load has ended. The
 * first page is requested at the end of onCreate.
 */
package com.cyvira.community.presentation.ui.exploreCommunities

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.clicks.ScreenClickListener

import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import com.cyvira.common.utils.customToast.CustomToast
import com.cyvira.community.databinding.ActivityExploreCommunitiesBinding
import com.cyvira.community.presentation.ui.exploreCommunities.adapter.ExploreCommunitiesAdapter
import com.cyvira.community.presentation.viewmodel.ExploreCommunitiesUiState
import com.cyvira.community.presentation.viewmodel.ExploreCommunitiesViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ExploreCommunitiesActivity : NostraBaseActivity() {
    /**
     * CommunitySelectionListener reaches this public property to start joins.
     */
    val viewModel: ExploreCommunitiesViewModel by viewModels(factoryProducer = { ViewModelFactoryProvider(24).invoke() as ViewModelProvider.Factory })
    lateinit var binding: ActivityExploreCommunitiesBinding
    lateinit var communityListAdapter: ExploreCommunitiesAdapter

    companion object {
        private val TAG: String = ExploreCommunitiesActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExploreCommunitiesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize RecyclerView and Adapter
        communityListAdapter = ExploreCommunitiesAdapter(
            onCommunityIconClick = CommunitySelectionListener(this, 0),
            onJoinCommunityClick = CommunitySelectionListener(this, 1),
            onOpenCommunityClick = CommunitySelectionListener(this, 2)
        )
        binding.rvCommunityList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = communityListAdapter
        }

        // This is local to onCreate but captured by the scroll listener, the data observer and the
        // state collector, which all run on the main thread.
        var isLoading = false

        // Pagination
        binding.rvCommunityList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // This is the prefetch threshold. With 40 items and the last visible row at
                // position 30, 30 + 10 >= 40 starts a load, but position 29 does not. The flag is
                // set before the call, so later scroll events are ignored until it is cleared.
                if (!isLoading && lastVisibleItem + 10 >= totalItemCount) {
                    isLoading = true
                    viewModel.loadMoreCommunities()
                }
            }
        })

        communityListAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // The flag is cleared when rows are inserted, and also by the state observer once
            // loading has finished.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                isLoading = false
            }
        })

        binding.ibBack.setOnClickListener(ScreenClickListener(this@ExploreCommunitiesActivity, 8))

        // Observe UI states
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so the latest state is
            // applied again after the activity comes back.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { uiState: ExploreCommunitiesUiState ->
                    val lastJoinedCommunity = uiState.communities.find {
                        it.communityId == uiState.lastJoinedCommunity
                    }
                    // The toast is shown whenever an id is set. If find returned null, toString()
                    // on the null name and image url gives the text "null".
                    if (!uiState.lastJoinedCommunity.isNullOrEmpty()) {
                        CustomToast.showCommunityToast(
                            this@ExploreCommunitiesActivity,
                            lastJoinedCommunity?.name.toString(),
                            lastJoinedCommunity?.imageUrl.toString()
                        )

                        // The id is cleared on the state the flow currently holds, so collecting
                        // that same state object again, as after a restart, won't repeat the
                        // toast.
                        viewModel.uiState.value.lastJoinedCommunity = null
                    }
                    // Update loading indicator
                    binding.progress.visibility =
                        if (uiState.isLoadingCommunities) View.VISIBLE else View.GONE
                    // Clearing here also re-enables pagination when a load ends without inserting
                    // rows, such as an empty page or an error, because the data observer reacts
                    // only to inserts.
                    if (!uiState.isLoadingCommunities) {
                        isLoading = false
                    }

                    // Submit the list of communities to the adapter
                    communityListAdapter.submitList(uiState.communities)

                    // Show the empty view if the list is empty
                    if (uiState.communities.isEmpty()) {
                        binding.tvNoSearchResults.visibility = View.VISIBLE
                    } else {
                        binding.tvNoSearchResults.visibility = View.GONE
                    }

                    // The message is toasted on every emission that still carries the error.
                    uiState.error?.message?.let { message ->
                        Toast.makeText(this@ExploreCommunitiesActivity, message, Toast.LENGTH_SHORT)
                            .show()
                    }

                }
            }
        }

        // This requests the first page; later pages come from the scroll listener.
        viewModel.loadMoreCommunities()
    }
}
