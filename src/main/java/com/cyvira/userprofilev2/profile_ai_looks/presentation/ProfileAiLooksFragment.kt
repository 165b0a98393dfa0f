/*
 * Shows the profile's AI looks as a paged list driven by the view model's state stream, which sets
 * the list and picks among the loader, error and empty views. Scrolling near the end asks for the
 * next page. A flag shared by the scroll listener and the adapter observer keeps a second request
 * from being sent until new items are inserted.
 */
package com.cyvira.userprofilev2.profile_ai_looks.presentation

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.userprofilev2.databinding.FragmentProfileAiLooksBinding
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider
import com.cyvira.userprofilev2.profile_ai_looks.presentation.recyclerview.ProfileAiLooksAdapter
import com.cyvira.userprofilev2.profile_ai_looks.presentation.viewmodel.ProfileAiLooksViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileAiLooksFragment : NostraBaseFragment() {

    private lateinit var binding: FragmentProfileAiLooksBinding
    /**
     * Scoped to the activity, so its state outlives this fragment's view, and it is built by the
     * factory from ProfileViewModelFactoryProvider.
     */
    val viewModel: ProfileAiLooksViewModel by activityViewModels(
        factoryProducer = { ProfileViewModelFactoryProvider(4).invoke() as ViewModelProvider.Factory }
    )
    /**
     * Asks for the following page rather than a fresh first page.
     */
    private val loadMoreAction: () -> Unit = { viewModel.fetchSurfaceArtLooks(false) }
    private lateinit var profileAiLooksAdapter: ProfileAiLooksAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileAiLooksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.profileAiLooksAdapter = ProfileAiLooksAdapter(GameDetailEventHandler(this, 17))

        binding.rvAiLooks.adapter = profileAiLooksAdapter

        // Both listeners below capture this flag, which is set when a page is requested and
        // cleared only when the adapter reports inserted items.
        var isPaginating = false
        binding.rvAiLooks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a LinearLayoutManager is handled, and any other layout manager requests no
                // pages.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val totalItem = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Request the next page once the user is within 10 items of the end
                if (!isPaginating && lastVisibleItem + 10 >= totalItem) {
                    // For example, with 30 items and the last visible one at 20, 30 >= 30 requests
                    // a page, and the flag blocks repeats on later scroll events.
                    isPaginating = true

                    loadMoreAction.invoke()
                }
            }
        })

        profileAiLooksAdapter.registerAdapterDataObserver(object  : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                isPaginating = false
            }
        })

        binding.btnRetry.apply {
            setOnClickListener(ProfileAiLooksClickListener(this@ProfileAiLooksFragment, ClickType.ON_RETRY_CLICK))
        }

        binding.btnCreate.apply {
            setOnClickListener(ProfileAiLooksClickListener(this@ProfileAiLooksFragment, ClickType.ON_CREATE_BUTTON_CLICK))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older state when a newer one arrives, and
            // collection ends when the view lifecycle scope does.
            viewModel.state.collectLatest { state->
                profileAiLooksAdapter.submitList(state.avatarList)

                val isFirstPageLoading = state.isLoading
                val firstPageLoadError = state.error

                // The three views never overlap: loading shows only the loader, and an error shows
                // only when loading is over.
                val isFirstPageEmpty = !isFirstPageLoading && firstPageLoadError==null && state.avatarList.isEmpty()

                binding.pbLoader.isVisible = isFirstPageLoading
                binding.llErrorView.isVisible = isFirstPageLoading.not() && firstPageLoadError!=null
                binding.llEmptyView.isVisible = isFirstPageEmpty

                // The toast is shown for each emitted state that still carries an error with a
                // message.
                if(firstPageLoadError != null){
                    val errorMessage = firstPageLoadError.message

                    errorMessage?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()

                    }

                }
            }
        }

        // This runs after the collector and listeners are set and asks for a fresh first page each
        // time the view is created.
        viewModel.fetchSurfaceArtLooks(true)
    }

    companion object {}
}
