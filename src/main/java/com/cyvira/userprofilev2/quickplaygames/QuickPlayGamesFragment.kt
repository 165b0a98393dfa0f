/*
 * Shows quick-play games grouped into sections, with a loader and an empty view driven by the view
 * model's state. onViewCreated asks the view model to load games, then collects its state for as
 * long as the view lives. Each emission toggles the loader and the empty view. When any section
 * has games, it sets a new sections adapter. A game tap goes to Unity redirection through the
 * activity, and a section's explore-more tap navigates to the all-games screen with the section
 * key.
 */
package com.cyvira.userprofilev2.quickplaygames

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.FragmentQuickplayGamesBinding
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider
import com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview.QuickPlaySectionsAdapter
import com.cyvira.userprofilev2.quickplaygames.presentation.viewmodel.QuickPlayGamesViewModel
import com.cyvira.userprofilev2.utils.handleUnityRedirection
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class QuickPlayGamesFragment : NostraBaseFragment() {

    companion object {
        /** Compose stability marker (0: stable), read by ProfileViewModelFactoryProvider. */
        @JvmField
        val stableFlags: Int = 0

        private val TAG = QuickPlayGamesFragment::class.java.simpleName
    }

    private lateinit var binding: FragmentQuickplayGamesBinding

    /**
     * The view model is created lazily on first access, in onViewCreated, and is scoped to this
     * fragment.
     */
    private val viewModel: QuickPlayGamesViewModel by viewModels {
        ProfileViewModelFactoryProvider(9).invoke() as ViewModelProvider.Factory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = FragmentQuickplayGamesBinding.inflate(inflater, container, false)
        // binding is lateinit and only assigned here, so reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getQuickPlayGames()

        // The collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and never touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .collectLatest { state ->
                    // Loader
                    binding.gamesLoader.visibility =
                        if (state.loading == true) View.VISIBLE else View.GONE

                    val sections = state.quickPlayGameData
                    val sectionEntries = sections?.entries?.toList()
                    // Empty means the map is null, has no entries, or every section list is empty.
                    // For example, {A=[], B=[]} gives true and shows the empty view, while {A=[],
                    // B=[g]} gives false.
                    val empty = sectionEntries.isNullOrEmpty() ||
                            sectionEntries.all { it.value.isEmpty() }
                    binding.gamesEmptyView.visibility = if (empty) View.VISIBLE else View.GONE

                    if (!empty && sectionEntries != null) {
                        // All entries are passed, including empty sections. For example, with
                        // {A=[], B=[g]} the adapter gets both A and B.
                        val adapter = QuickPlaySectionsAdapter(
                            activityContext = requireActivity(),
                            sections = sectionEntries,
                            onGameClicked = { game -> onNavigateToUnitySection(game.unityRedirectionData) },
                            onExploreMoreClicked = { section -> onViewAllGamesClick(section.key) },
                        )
                        binding.recyclerView.adapter = adapter
                    }
                }
        }
    }

    private fun onNavigateToUnitySection(data: UnityRedirectionData?) {
        handleUnityRedirection(requireActivity(), data)
    }

    private fun onViewAllGamesClick(sectionName: String) {
        val bundle = bundleOf("name" to sectionName)
        // The all-games screen receives the section key under the argument name "name".
        findNavController().navigate(R.id.action_quickPlayGamesFragment_to_quickPlayAllGamesFragment, bundle)
    }
}
