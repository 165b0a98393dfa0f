/*
 * Shows a paged list of blocked user profiles and removes entries once they are unblocked.
 * onCreate binds the layout and gives the RecyclerView its adapter. It then shares one boolean
 * flag between two helpers: a scroll listener sets the flag and asks the view model for more
 * profiles near the list end, and an adapter data observer clears it when rows are inserted.
 * Finally it collects the view model's UI state to drive the spinner, the list, the empty layout
 * and error toasts, and requests the first page.
 */
package com.cyvira.userprofilev2.settings.presentation.blockedUsers

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.ScreenClickListener
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.userprofilev2.databinding.ActivityBlockedUsersBinding
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.adapter.BlockedUsersAdapter
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.viewmodel.BlockedUsersViewModel
import com.cyvira.userprofilev2.settings.data.model.UserProfile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BlockedUsersActivity : NostraBaseActivity() {

    lateinit var binding: ActivityBlockedUsersBinding
    lateinit var adapter: BlockedUsersAdapter
    /**
     * The cast assumes the provider's invoke result is a ViewModelProvider.Factory, and it fails
     * at first access otherwise.
     */
    val viewModel: BlockedUsersViewModel by viewModels(factoryProducer = { ProfileViewModelFactoryProvider(17).invoke() as ViewModelProvider.Factory })

    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockedUsersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = BlockedUsersAdapter(BlockedUsersClickHandler(this,
            0), BlockedUsersClickHandler(this, 1))
        binding.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(
                context
            )
            adapter = this@BlockedUsersActivity.adapter
        }
        // A mutable holder lets the scroll listener and the data observer read and write one
        // shared loading flag. It starts false, so scrolling near the end can trigger a request
        // before any insert has happened.
        val loading = Ref.BooleanRef().apply { element = false }
        binding.recyclerView.addOnScrollListener(BlockedUsersScrollListener(loading = loading, activity = this))
        adapter.registerAdapterDataObserver(BlockedUsersDataObserver(loading = loading))
        binding.backButton.setOnClickListener(ScreenClickListener(this, 13))

        lifecycleScope.launch {
            // collectLatest drops handling of an older state when a newer one arrives. Each state
            // sets the spinner, the list and the empty layout from scratch.
            viewModel.uiState.collectLatest { state ->
                binding.progressContainer.isVisible = state.isLoading
                adapter.submitList(state.blockedProfiles)
                binding.noProfilesLayout.isVisible = state.blockedProfiles.isEmpty()
                // An error without a message shows no toast.
                state.error?.let { error ->
                    error.message?.let {
                        Toast.makeText(this@BlockedUsersActivity, it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Collection is launched first, so the state from this first request reaches the UI. Later
        // pages come from the scroll listener.
        viewModel.getBlockedProfiles()
    }

    /**
     * Drops the unblocked user from the list once the confirmation dialog reports success.
     */
    fun onUserUnblocked(userProfile: UserProfile) {
        // update applies the copy atomically to the state flow, so a concurrent state change
        // cannot overwrite the removal. Matching is by userId, so every entry with that id is
        // dropped.
        viewModel.uiState.update { state ->
            state.copy(blockedProfiles = state.blockedProfiles.filterNot { it.userId == userProfile.userId })
        }
    }
}
