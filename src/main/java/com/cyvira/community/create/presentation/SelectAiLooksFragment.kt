/*
 * Shows a scrolling list of AI looks from an activity-scoped view model and pages more in as the
 * user nears the end of the list. The view model state is collected while the view is started.
 * Each state refreshes the adapter and switches between the loader, error, empty and create-more
 * views. onStart requests a fresh first load, and the scroll listener requests later pages. A
 * local flag, cleared by the adapter's insert callback, keeps a page from being requested twice.
 */
package com.cyvira.community.create.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.callbacks.CallbackDispatcher
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.create.presentation.adapter.SelectAiLooksAdapter
import com.cyvira.community.create.presentation.viewmodel.CreatePostViewModel
import com.cyvira.community.create.presentation.viewmodel.SelectAiLooksViewModel
import com.cyvira.community.databinding.FragmentSelectAiLooksBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectAiLooksFragment : NostraBaseFragment() {

    /**
     * Held as a Lazy rather than delegated, so each use goes through value. Being activity-scoped,
     * the instance is shared with other fragments of the same activity.
     */
    val selectAiLooksViewModel: Lazy<SelectAiLooksViewModel> =
        activityViewModels { ViewModelFactoryProvider(6).invoke() as ViewModelProvider.Factory }
    /**
     * Activity-scoped as well, so it is the same instance other fragments in this activity
     * receive.
     */
    val createPostViewModel: CreatePostViewModel by activityViewModels {
        ViewModelFactoryProvider(4).invoke() as ViewModelProvider.Factory
    }

    private lateinit var selectAiLooksAdapter: SelectAiLooksAdapter
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentSelectAiLooksBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_select_ai_looks, container, false)
        binding = FragmentSelectAiLooksBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment becomes started, including on return to the screen, so the
        // list is reloaded from the start each time.
        selectAiLooksViewModel.value.loadAiLooks(refresh = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgEmptyViewBg.loadImageIntoView(
            url = "https://cdn.example/public/content/assets/other/Creative_posting_ailooks.jpg",
            scaleType = ImageView.ScaleType.FIT_XY,
            progressBar = null
        )
        // A tapped look is handed to the shared post view model and this screen is popped
        // (CallbackDispatcher kind 16).
        selectAiLooksAdapter = SelectAiLooksAdapter(CallbackDispatcher(this, 16))
        binding.rvAiLooks.adapter = selectAiLooksAdapter
        // Guards against requesting the next page again before new items have arrived
        var isLoadingNextPage = false
        // Fires on every scroll. For example, with 30 items a next page is requested once the last
        // visible position reaches 20, since 20 + 10 >= 30, but not at 19.
        binding.rvAiLooks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With any other layout manager the listener does nothing.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val threshold = 10
                val total = layoutManager.itemCount
                val last = layoutManager.findLastVisibleItemPosition()
                if (!isLoadingNextPage && (last + threshold >= total)) {
                    isLoadingNextPage = true
                    selectAiLooksViewModel.value.loadAiLooks(refresh = false)
                }
            }
        })
        // The flag is cleared only when items are inserted, so a page load that inserts nothing
        // leaves further paging requests off.
        selectAiLooksAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                isLoadingNextPage = false
            }
        })

        binding.imgBack.setOnClickListener(SelectAiLooksClickListener(this, 0))
        binding.llErrorView.setOnClickListener(SelectAiLooksClickListener(this, 1))
        binding.btnCreate.setOnClickListener(SelectAiLooksClickListener(this, 2))
        binding.btnCreateMore.setOnClickListener(SelectAiLooksClickListener(this, 3))
        // The button and its container share index 3, so a tap on either does the same thing.
        binding.btnCreateMoreContainer.setOnClickListener(SelectAiLooksClickListener(this, 3))


        (viewLifecycleOwner).lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts when it starts again.
            // collectLatest abandons the handling of an older state once a newer one arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                selectAiLooksViewModel.value.stateFlow.collectLatest { uiState ->
                    selectAiLooksAdapter.submitList(uiState.avatarList)
                    binding.pbLoader.isVisible = uiState.isLoading
                    // The error view shows only when not loading. Empty and create-more are
                    // mutually exclusive: with no error and loading done, an empty list shows the
                    // empty view and one item shows the create-more group.
                    binding.llErrorView.isVisible = !uiState.isLoading && uiState.error != null
                    binding.llEmptyView.isVisible =
                        !uiState.isLoading && uiState.error == null && uiState.avatarList.isEmpty()
                    binding.btnCreateMoreGroup.isVisible =
                        !uiState.isLoading && uiState.error == null && uiState.avatarList.isNotEmpty()
                    // The toast appears on every emitted state whose error has a message, not only
                    // the first.
                    uiState.error?.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    companion object
}
