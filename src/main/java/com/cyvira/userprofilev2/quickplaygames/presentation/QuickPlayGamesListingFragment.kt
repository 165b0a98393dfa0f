/*
 * Shows one paged category of quick-play games. onCreateView inflates the binding, and
 * onViewCreated then builds the adapter, hooks ListingCallback to its load states and sets the
 * title from the category argument. While the view is started, it feeds paging data from the view
 * model into the adapter. Tapping a game opens that game's Unity redirection in the host activity.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.LayoutQuickplaySectionListingBinding
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider
import com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview.QuickPlayGamesListingAdapter
import com.cyvira.userprofilev2.quickplaygames.presentation.viewmodel.QuickPlayGamesListingViewModel
import com.cyvira.userprofilev2.utils.ProfileConstants
import com.cyvira.userprofilev2.utils.openUnityRedirection
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class QuickPlayGamesListingFragment: NostraBaseFragment() {

    companion object {
        /** Compose stability marker (0: stable), read by ProfileViewModelFactoryProvider. */
        @JvmField
        val stableFlags: Int = 0

        val TAG: String = QuickPlayGamesListingFragment::class.java.simpleName
    }

    /**
     * Read once from the arguments on first use; requireArguments throws if the fragment has no
     * Bundle, and a missing key gives null.
     */
    val category: String? by lazy { requireArguments().getString(ProfileConstants.CATEGORY) }
    lateinit var binding: LayoutQuickplaySectionListingBinding
    lateinit var quickPlayGamesListingAdapter: QuickPlayGamesListingAdapter
    /**
     * Built lazily on first access, using the factory the provider returns cast to
     * ViewModelProvider.Factory.
     */
    val viewModel by viewModels<QuickPlayGamesListingViewModel> {
        ProfileViewModelFactoryProvider(12).invoke() as ViewModelProvider.Factory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutQuickplaySectionListingBinding.inflate(inflater, container, false).run {
            binding = this
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        quickPlayGamesListingAdapter = QuickPlayGamesListingAdapter { openUnityRedirection(requireActivity(), it.unityRedirectionData) }.apply {
            addLoadStateListener(ListingCallback(this@QuickPlayGamesListingFragment))
        }

        binding.recyclerViewGamesListing.setAdapter(quickPlayGamesListingAdapter)

        // Matching is case-insensitive via uppercase; a null or unknown category leaves the title
        // the layout sets.
        when(category?.uppercase()) {
            "CONTINUE_PLAYING" -> { binding.titleText.text = getString(R.string.recently_played_games) }
            "FAVOURITE_GAMES" -> { binding.titleText.text = getString(R.string.interested_games) }
            "LIKED_GAMES" -> { binding.titleText.text = getString(R.string.liked_games) }
        }

        // repeatOnLifecycle cancels collection when the view stops and restarts it on start;
        // collectLatest drops an in-flight submitData when newer PagingData arrives. A null
        // category is requested as an empty string.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSectionPagingData(category?:"").collectLatest {
                    quickPlayGamesListingAdapter.submitData(it)
                }
            }
        }

        // The back and action buttons get separate listener instances built with the same
        // arguments.
        binding.backButton.setOnClickListener(QuickPlayGamesClickListener(this, 0))

        binding.actionButton.setOnClickListener(QuickPlayGamesClickListener(this, 0))

    }

}
