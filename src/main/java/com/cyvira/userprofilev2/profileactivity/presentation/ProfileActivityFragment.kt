/*
 * Shows one user's paged activity list and opens a post's details when an item is tapped.
 * onCreateView inflates the layout and reads "userId" from the arguments. onViewCreated builds the
 * adapter with a tap handler and a load-state listener, then streams the view model's paging data
 * into it. Each load-state change switches between the shimmer, error, empty and list views.
 */
package com.cyvira.userprofilev2.profileactivity.presentation

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvira.common.appsflyer.models.PostDetailsRedirectionDataModel
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.databinding.FragmentProfileActivityBinding
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider
import com.cyvira.userprofilev2.profileactivity.presentation.recyclerview.ProfileActivityAdapter
import com.cyvira.userprofilev2.profileactivity.presentation.viewmodel.ProfileActivityViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileActivityFragment : NostraBaseFragment() {
    private lateinit var binding: FragmentProfileActivityBinding
    private lateinit var profileActivitiesAdapter: ProfileActivityAdapter
    /**
     * Created lazily on first access, which is in onViewCreated. The "as" cast throws
     * ClassCastException if the provider returns anything other than a ViewModelProvider.Factory.
     */
    private val viewModel: ProfileActivityViewModel by viewModels(factoryProducer = {
        ProfileViewModelFactoryProvider(6).invoke() as ViewModelProvider.Factory
    })
    /**
     * Only assigned when arguments exist. Without arguments it stays unset, and the read in
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileActivityBinding.inflate(inflater, container, false)
        arguments?.let {
            // If arguments exist but hold no "userId" string, view creation fails here.
            userId = requireArguments().getString("userId") ?: throw IllegalArgumentException("UserId is required")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered before any data is submitted, so the first refresh state
        // already drives the visibility of the views.
        profileActivitiesAdapter = ProfileActivityAdapter(ProfileActivityHandler(::navigateToPostDetails)).also { it.addLoadStateListener(::onLoadStateChanged) }
        binding.activityRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.activityRecyclerView.adapter = profileActivitiesAdapter
        // The collection is tied to the view's lifecycle and stops when the view is destroyed.
        // collectLatest drops an unfinished submitData call when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getWalletActivities(userId)
                .collectLatest { profileActivitiesAdapter.submitData(it) }
        }
    }

    private fun navigateToPostDetails(postId: String) {
        // The post id is sent as a JSON-encoded PostDetailsRedirectionDataModel.
        NostraRedirectionManager.openPostDetails(
            requireContext(),
            NostraRedirectionDataModel(
                RedirectionConstants.ScreenName.POST_DETAILS,
                ObjectSerializer.json.encodeToString(
                    PostDetailsRedirectionDataModel.serializer(),
                    PostDetailsRedirectionDataModel(postId)
                )
            )
        )
    }

    private fun onLoadStateChanged(loadStates: CombinedLoadStates) {
        binding.activitiesShimmer.isVisible = loadStates.refresh is LoadState.Loading
        binding.activityErrorView.isVisible = loadStates.refresh is LoadState.Error
        // The list is hidden while the first load runs or after it fails. After a failure, only
        // the error view is shown.
        binding.activityRecyclerView.isVisible = !(loadStates.refresh is LoadState.Loading || loadStates.refresh is LoadState.Error)
        // A finished refresh with 0 items shows the empty view alongside the empty list. With 3
        // items, the empty view stays hidden.
        binding.activityEmptyView.isVisible = loadStates.refresh is LoadState.NotLoading && profileActivitiesAdapter.itemCount < 1
    }

    companion object {
        /** Compose stability marker (0: stable), read by ProfileViewModelFactoryProvider. */
        @JvmField
        val stableFlags: Int = 0

        /**
         * Evaluates to "ProfileActivityFragment".
         */
        val TAG: String = ProfileActivityFragment::class.java.simpleName
    }
}
