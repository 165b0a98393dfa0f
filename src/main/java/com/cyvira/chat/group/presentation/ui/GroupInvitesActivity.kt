/*
 * Shows a paged list of group invites. The adapter gets one data collector and UI handlers that
 * differ only by an integer code, and the view model's invite stream is submitted to it while the
 * screen is started.
 */
package com.cyvira.chat.group.presentation.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvira.chat.databinding.ActivityGroupInvitesBinding
import com.cyvira.chat.group.presentation.ui.adapter.GroupInvitesAdapter
import com.cyvira.chat.group.presentation.viewmodel.GroupInvitesViewModel
import com.cyvira.common.presentation.ui.NostraBaseActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GroupInvitesActivity : NostraBaseActivity() {
    lateinit var binding: ActivityGroupInvitesBinding
    val viewModel: GroupInvitesViewModel by viewModels { GroupInvitesViewModel.Factory }

    lateinit var groupInvitesAdapter: GroupInvitesAdapter

    companion object {
        const val initialCount = 0
        private val TAG: String = GroupInvitesActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupInvitesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter must exist before the load-state listener and the recycler view use it.
        groupInvitesAdapter = GroupInvitesAdapter(
            GroupInvitesDataCollector(this),
            GroupInvitesUiHandler(this, 0),
            GroupInvitesUiHandler(this, 1),
        )

        // Each load-state change goes to the handler with code 2.
        groupInvitesAdapter.addLoadStateListener { GroupInvitesUiHandler(this, 2).invoke(it) }

        binding.recyclerView.adapter = groupInvitesAdapter

        // repeatOnLifecycle stops collecting below STARTED and restarts on return. collectLatest
        // cancels a pending submitData when newer paging data arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.invitesFlow.collectLatest {
                    groupInvitesAdapter.submitData(it)
                }
            }
        }

        binding.imageButton.setOnClickListener { finish() }
    }
}
