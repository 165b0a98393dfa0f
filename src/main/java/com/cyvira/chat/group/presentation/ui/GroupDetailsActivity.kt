package com.cyvira.chat.group.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ActivityGroupDetailsBinding
import com.cyvira.chat.group.presentation.ui.adapter.GroupMembersAdapter
import com.cyvira.chat.group.presentation.viewmodel.GroupDetailsViewModel
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.utils.dimenToPx
import com.cyvira.common.utils.imageutils.loadImageIntoView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Activity for displaying the group details screen.
 */
class GroupDetailsActivity : NostraBaseActivity() {

    private lateinit var binding: ActivityGroupDetailsBinding

    // ViewModel
    private val viewModel: GroupDetailsViewModel by viewModels { GroupDetailsViewModel.Factory }

    // Get group ID from Intent extra
    private val groupId: String? by lazy {
        intent?.extras?.getString(EXTRA_GROUP_ID)
    }

    private lateinit var membersAdapter: GroupMembersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge lets content draw under the system bars, so the root padding set below
        // keeps it visible.
        enableEdgeToEdge()

        binding = ActivityGroupDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            // Insets are returned unconsumed so child views still receive them.
            insets
        }

        // Both callbacks only show a toast for now. They do not call the ViewModel.
        membersAdapter = GroupMembersAdapter(
            onProfileClick = { member ->
                Toast.makeText(this@GroupDetailsActivity, "${member.userName}", Toast.LENGTH_SHORT).show()
            },
            onRemoveClick = { member ->
                Toast.makeText(this@GroupDetailsActivity, "Remove: ${member.userName}", Toast.LENGTH_SHORT).show()
            }
        )

        binding.rvMembers.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    spacingPx = context.dimenToPx(R.dimen._2sdp).toInt(),
                    includeEdges = true
                )
            )

            adapter = membersAdapter
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and stops when it is
            // stopped, so views are not touched off screen.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished block when a newer state arrives. The block
                // below has no suspension points, so each state renders fully.
                viewModel.uiState.collectLatest { state ->
                    if (state.isLoading) {
                        binding.progressBar.show()
                    } else {
                        binding.progressBar.hide()
                        // ✅ Group info populate karo
                        binding.tvGroupName.text = state.groupDetails?.groupName
                        binding.imgGroupProfilePicture.loadImageIntoView(
                            url = state.groupDetails?.groupPhoto,
                            placeholder = R.drawable.ic_profile_placeholder,
                            error = R.drawable.ic_profile_placeholder,
                            crossFade = true
                        )

                        // ✅ Admins show karo
                        binding.creatorContainer.visibility = if (state.groupDetails?.admins?.getOrNull(0) != null) View.VISIBLE else View.GONE

                        state.groupDetails?.admins?.getOrNull(0)?.let { admin ->
                            binding.tvCreatorName.text = admin.userName
                            binding.imgCreator.loadImageIntoView(
                                url = admin.profilePhoto,
                                crossFade = true
                            )
                        }

                        // The count falls back to 0 while details are null, so the plural string
                        // still gets a number.
                        val memberCount = state.groupDetails?.members?.size ?: 0
                        binding.tvGroupMembersCount.text = getString(R.string.group_participants_plurals, memberCount)

                        // Submitting null clears the list.
                        membersAdapter.submitList(state.groupDetails?.members)

                        if (state.leaveGroupError) {
                            Toast.makeText(this@GroupDetailsActivity, getString(R.string.failed_to_exit_group), Toast.LENGTH_SHORT).show()
                        }

                        if (state.leaveGroupSuccess) {
                            Toast.makeText(this@GroupDetailsActivity, getString(R.string.success_to_exit_group,state.groupDetails?.groupName ?: ""), Toast.LENGTH_SHORT).show()
                            // The result is set before finish() so the caller receives RESULT_OK
                            // with this intent.
                            val resultIntent = Intent()
                            resultIntent.putExtra("false",true)
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        }

                        if (state.removeGroupMemberError) {
                            Toast.makeText(this@GroupDetailsActivity, getString(R.string.failed_to_remove_group_member), Toast.LENGTH_SHORT).show()
                        }

                        // Error message show karo
                        if (state.removeGroupMemberSuccess) {
                            Toast.makeText(this@GroupDetailsActivity, state.error?.message ?: getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        binding.imgEditGroup.setOnClickListener {
            groupId?.let {
                GroupSettingsScreenActivity.startGroupSettings(this@GroupDetailsActivity,it)
            }
        }

        binding.imgGroupMedia.setOnClickListener {
            groupId?.let {
                // This passes whatever name is currently displayed, which may still be empty if
                // details have not loaded.
                GroupMediaActivity.startGroupMediaViewer(this@GroupDetailsActivity,it,
                    groupName = binding.tvGroupName.text.toString(),
                    mediaSenderView = binding.imgGroupProfilePicture)
            }
        }

        // The button and the surrounding layout both start the same leave request.
        binding.btnExitGroup.setOnClickListener {
            groupId?.let {
                viewModel.leaveGroup(it)
            }
        }

        binding.layoutExitGroup.setOnClickListener {
            groupId?.let {
                viewModel.leaveGroup(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Fetching on every start, not just in onCreate, reloads the details after returning from
        // settings or media screens.
        groupId?.let {
            viewModel.fetchGroupDetails(it)
        }
    }

    companion object

}
