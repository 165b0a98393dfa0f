/*
 * Shows a user's quick-play assets as a paged list and opens a tapped asset's Unity redirection.
 * onCreateView reads the required userId argument, and onViewCreated then builds the adapter and
 * starts paging. A Pager creates QuickPlayAssetsPagingSource from the view model's
 * profileRepository and that userId. The adapter's refresh state switches between the loader,
 * error, list and empty views.
 */
package com.cyvira.userprofilev2.quickplayassets

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.userprofilev2.databinding.FragmentQuickplayAssetsBinding
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider
import com.cyvira.userprofilev2.quickplayassets.presentation.recyclerview.QuickPlayAssetsAdapter
import com.cyvira.userprofilev2.quickplayassets.data.QuickPlayAssetsPagingSource
import com.cyvira.userprofilev2.quickplayassets.presentation.viewmodel.QuickPlayAssetsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class QuickPlayAssetsFragment: NostraBaseFragment() {

    lateinit var userId: String
    lateinit var binding: FragmentQuickplayAssetsBinding
    lateinit var quickPlayAssetsAdapter: QuickPlayAssetsAdapter

    private val viewModel: QuickPlayAssetsViewModel by viewModels { ProfileViewModelFactoryProvider(8).invoke() as ViewModelProvider.Factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuickplayAssetsBinding.inflate(inflater, container , false)

        // Read the user id from the fragment arguments
        val bundle = this.arguments
        bundle?.let {
            // The arguments must hold a "userId" string, and a missing key throws
            // IllegalArgumentException here.
            userId = it.getString("userId") ?: throw IllegalArgumentException("UserId is required")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setObservers submits pages to quickPlayAssetsAdapter, so the adapter has to be created
        // first.
        initializeAdapter()
        setObservers()
    }

    private fun initializeAdapter() {
        quickPlayAssetsAdapter = QuickPlayAssetsAdapter(onAssetClicked = { asset ->
            // The tapped asset's Unity redirection opens the Unity screen.
            asset.unityRedirectionData?.let { QuickPlayAssetsCallback(this).invoke(it) }
        })
        // Only the refresh state drives these views, so append loads or append failures leave them
        // as they are.
        quickPlayAssetsAdapter.addLoadStateListener {
            // Toggle loader, error, list and empty views from the refresh state
            binding.assetsLoader.isVisible = it.refresh is LoadState.Loading
            val refreshState = it.refresh
            binding.assetsErrorView.isVisible = refreshState is LoadState.Error
            binding.assetsRecyclerView.isVisible =
                !(refreshState is LoadState.Loading || refreshState is LoadState.Error)
            // After a successful refresh with zero items, the empty view shows next to the empty
            // list.
            binding.assetsEmptyView.isVisible =
                refreshState is LoadState.NotLoading && quickPlayAssetsAdapter.itemCount < 1
        }

        binding.assetsRecyclerView.adapter = quickPlayAssetsAdapter
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The value is copied so that the paging source factory captures a plain String, which
            // is reused each time the source is invalidated and recreated.
            val userId = userId
            Pager(
                config = PagingConfig(
                    pageSize = 10,
                    prefetchDistance = 58
                ),
                pagingSourceFactory = {QuickPlayAssetsPagingSource(viewModel.profileRepository, userId)}
            ).flow.cachedIn(viewModel.viewModelScope)
                .collectLatest {
                    // collectLatest cancels a pending submitData when a newer PagingData arrives.
                    quickPlayAssetsAdapter.submitData(it)
                }
        }
    }

    companion object {
        /** Compose stability marker (0: stable), read by ProfileViewModelFactoryProvider. */
        @JvmField
        val stableFlags: Int = 0

        val TAG: String = QuickPlayAssetsFragment::class.java.simpleName
    }

}
