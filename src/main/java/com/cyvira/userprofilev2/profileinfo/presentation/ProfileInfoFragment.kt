/*
 * Shows a user's profile details by rendering each state emitted by a view model scoped to the
 * host activity. onCreateView inflates the binding and checks the arguments. onViewCreated then
 * builds the three list adapters and starts collecting state. The adapters must exist before
 * collection starts, because every state hands lists to them. Each state sets the bio, stats and
 * section visibility, and passes non-empty badge, community and game lists to their adapters.
 */
package com.cyvira.userprofilev2.profileinfo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import actions.ActionDispatcher
import app.ui.callbacks.UiCallbackDispatcher
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.userprofilev2.databinding.FragmentProfileInfoBinding
import com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.adapter.BadgesAdapter
import com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.adapter.FollowedCommunitiesAdapter
import com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.adapter.GamesAdapter
import com.cyvira.userprofilev2.profileinfo.presentation.viewmodel.ProfileInfoViewModel
import kotlinx.coroutines.launch

class ProfileInfoFragment : NostraBaseFragment() {

    /**
     * Assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileInfoBinding
    private lateinit var badgesAdapter: BadgesAdapter
    private lateinit var followedCommunitiesAdapter: FollowedCommunitiesAdapter
    private lateinit var recentlyPlayedGamesAdapter: GamesAdapter

    /**
     * Scoped to the host activity, so the state outlives this fragment's view. Any other code in
     * that activity asking for the same type gets the same instance.
     */
    private val viewModel: ProfileInfoViewModel by activityViewModels { ProfileInfoViewModel.Factory }

    companion object {
        private val TAG: String = ProfileInfoFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileInfoBinding.inflate(inflater, container, false)
        // The userId check runs only when an arguments bundle is present. With no bundle at all,
        // the view inflates without any check.
        arguments?.let {
            if (it.getString("userId") == null) {
                throw IllegalArgumentException("UserId is required")
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        badgesAdapter = BadgesAdapter(
            callback = BadgesAdapter.DiffCallback
        )
        with(binding.badgesList) {
            adapter = badgesAdapter
            // With no item animator, list updates are applied without RecyclerView's change
            // animations.
            itemAnimator = null
        }
        followedCommunitiesAdapter = FollowedCommunitiesAdapter(
            callback = FollowedCommunitiesAdapter.DiffCallback
        )
        binding.communitiesList.adapter = followedCommunitiesAdapter

        recentlyPlayedGamesAdapter = GamesAdapter(
            onGameClicked = { game ->
                // Native games open their store link, HTML games their URL, through the dispatcher.
                UiCallbackDispatcher(1, game, ActionDispatcher(this, 1)).invoke(binding.gamesList)
            }
        )
        binding.gamesList.adapter = recentlyPlayedGamesAdapter

        // Launched in the view lifecycle's scope, so collection ends when the view is destroyed.
        // flowWithLifecycle also stops collecting below STARTED and restarts it when the fragment
        // starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            with(binding) {
                viewModel.state
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { state ->
                        // An empty bio shows a hint; a missing bio leaves the text empty
                        val bio = if (state.bioDescription?.isEmpty() == true) {
                            "Enter bio for the audience."
                        } else state.bioDescription

                        bioText.text = bio

                        val containerVisibility = when {
                            state.loadingProfile -> View.GONE
                            else -> View.VISIBLE
                        }
                        val errorVisibility = when {
                            state.error != null -> View.GONE
                            else -> View.VISIBLE
                        }
                        profileInfoContainer.visibility = containerVisibility
                        profileInfoContainer.visibility = errorVisibility

                        gamesPlayedText.text = state.gamesPlayed.toString()
                        winsText.text = state.leaderboardWinCount.toString()

                        // The header and divider show only when followedCommunities is non-null
                        // and its list has at least one entry. For example, a null
                        // followedCommunities and an empty communities list both hide them.
                        val displayCommunities = !state.followedCommunities?.communities.isNullOrEmpty()
                        textViewCommunitiesFollowing.visibility = if (displayCommunities) View.VISIBLE else View.GONE
                        communitiesFollowingDivider.visibility = if (displayCommunities) View.VISIBLE else View.GONE
                        // Only the header follows whether games exist. The games list view's own
                        // visibility is not changed here.
                        val displayRecentlyPlayed = !state.recentlyPlayedGames?.games.isNullOrEmpty()
                        textViewRecentlyPlayed.visibility = if (displayRecentlyPlayed) View.VISIBLE else View.GONE
                        // Null or empty lists are never submitted, so each adapter keeps the list
                        // it last received. A badge list that goes from three items to none still
                        // shows the three.
                        state.availableBadges?.let { badges ->
                            if (badges.isNotEmpty()) badgesAdapter.submitList(badges)
                        }
                        state.followedCommunities?.communities?.let { followedCommunities ->
                            if (followedCommunities.isNotEmpty()) followedCommunitiesAdapter.submitList(followedCommunities)
                        }
                        state.recentlyPlayedGames?.let { recentlyPlayedGames ->
                            if (!recentlyPlayedGames.games.isNullOrEmpty()) recentlyPlayedGamesAdapter.submitList(recentlyPlayedGames.games)
                        }

                    }
            }
        }
    }
}
