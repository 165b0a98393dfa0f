/*
 * Shows a group's name, photo, first admin, member count and member list, all driven by the
 * uiState flow of GroupDetailsViewModel. onCreate wires the layout, insets, member list and click
 * listeners, and starts a collector that runs only while the activity is at least STARTED. onStart
 * asks the view model to fetch details for groupId, so each return to the foreground reloads the
 * group. Flags in each emitted state raise toasts, and a successful leave sets RESULT_OK and
 * finishes the activity.
 */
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

    /**
     * Assigned in onCreate before the collector and listeners touch it, so later reads are safe
     * from initialization errors.
     */
    private lateinit var binding: ActivityGroupDetailsBinding

    // ViewModel
    @JvmField
    val viewModel: Lazy<GroupDetailsViewModel> = viewModels { GroupDetailsViewModel.Factory }

    // The group's conversation id, from the "conversation_id" extra the chat screen passes
    @JvmField
    val groupIdLazy: Lazy<String?> = lazy { GroupDetailsFunction0(this, 0).invoke() as String? }

    /**
     * When this is null, onStart fetches nothing and the screen keeps whatever state the view
     * model starts with.
     */
    private val groupId: String?
        get() = groupIdLazy.value

    private lateinit var membersAdapter: GroupMembersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityGroupDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // enableEdgeToEdge lets content draw under the system bars, so the root is padded by their
        // insets; returning insets unconsumed still lets child views see them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }

        // The remove callback only runs when the member's userId is non-null, so members without
        // an id are ignored.
        membersAdapter = GroupMembersAdapter(
            onMemberProfileClick = { member -> GroupMemberClickHandler(0, this@GroupDetailsActivity).invoke(member) },
            onRemoveGroupMemberClick = { member ->
                member.userId?.let { GroupMemberClickHandler(1, this@GroupDetailsActivity).invoke(it) }
            }
        )

        binding.rvMembers.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    spacing = context.dimenToPx(R.dimen._2sdp).toInt(),
                    includeEdge = true
                )
            )

            adapter = membersAdapter
        }

        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity stops and restarts it on
            // start; collectLatest drops work for an older state once a newer one arrives.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.value.uiState.collectLatest { state ->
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
                                url = admin.userPhoto,
                                crossFade = true
                            )
                        }

                        // Falls back to 0 when details or members are null, so the label still
                        // formats with a number.
                        val memberCount = state.groupDetails?.members?.size ?: 0
                        binding.tvGroupMembersCount.text = getString(R.string.group_participants_plurals, memberCount)

                        // Passing null here clears the adapter's list.
                        membersAdapter.submitList(state.groupDetails?.members)

                        // Flags are read, not reset, on every emission, so each emission carrying
                        // a true flag shows its toast again.
                        if (state.leaveGroupError) {
                            Toast.makeText(this@GroupDetailsActivity, getString(R.string.failed_to_exit_group), Toast.LENGTH_SHORT).show()
                        }

                        if (state.leaveGroupSuccess) {
                            // An empty string replaces a missing group name in the formatted
                            // message.
                            Toast.makeText(this@GroupDetailsActivity, getString(R.string.success_to_exit_group,state.groupDetails?.groupName ?: ""), Toast.LENGTH_SHORT).show()
                            val resultIntent = Intent()
                            resultIntent.putExtra("false",true)
                            // setResult must come before finish so the caller receives RESULT_OK
                            // and this intent.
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

        // Each listener is built with this activity and a distinct index that selects its action.
        binding.imgBack.setOnClickListener(GroupDetailsClickListener(0, this))
        binding.imgEditGroup.setOnClickListener(GroupDetailsClickListener(1, this))
        binding.imgAddMembers.setOnClickListener(GroupDetailsClickListener(2, this))
        // Exiting asks for confirmation first; the dialog's exit button leaves the group.
        binding.btnExitGroup.setOnClickListener(GroupDetailsClickListener(3, this))
        // Uses the same index as btnExitGroup, so both the button and its container respond the
        // same way.
        binding.layoutExitGroup.setOnClickListener(GroupDetailsClickListener(3, this))
    }

    /** Leaves the group (the exit dialog's confirm action). */
    fun openDeleteMessageDialog() {
        // Delegates to GroupDetailsFunction0 with index 1 and discards its return value.
        GroupDetailsFunction0(this, 1).invoke()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from another screen refetches the details.
        groupId?.let {
            viewModel.value.fetchGroupDetails(it)
        }
    }

    companion object {
        const val defaultValue = 0
    }

}
