/*
 * Screen for creating a new group or editing an existing one, driven by the intent: a conversation
 * id means edit mode, while a serialized member list with no id means creation mode. onCreate
 * wires the views, starts collecting the view model's UI state, and then either fetches the
 * group's details or preloads the chosen members. Every render is done in that state collector,
 * while user actions (the inline name editor, the photo pickers, the send and update buttons) only
 * forward input to the view model. A state flagged for group creation shows a success dialog and
 * logs two analytics events, and a state flagged for navigation closes the screen.
 */
package com.cyvira.chat.group.presentation.ui

import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ActivityEditGroupBinding
import com.cyvira.chat.group.data.model.GroupMember
import com.cyvira.chat.group.presentation.ui.adapter.GroupMembersAdapter
import com.cyvira.chat.group.presentation.ui.dialogs.GroupCreationSuccessDialog
import com.cyvira.chat.group.presentation.viewmodel.EditGroupViewModel
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.dimenToPx
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.common.utils.imageutils.loadUriIntoView
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class EditGroupActivity : NostraBaseActivity() {
    lateinit var binding: ActivityEditGroupBinding

    /**
     * Computed once, on first access, by invoking EditGroupFunction0 with this activity and 0 and
     * casting the result to a nullable String. Elsewhere, onCreate checks only for null, while
     * button visibility treats null and empty alike, so an empty id still fetches details but
     * renders as creation mode.
     */
    @JvmField
    val conversationId: Lazy<String?> = lazy { EditGroupFunction0(this, 0).invoke() as String? }
    /**
     * Read only in creation mode. A missing extra falls back to "[]", which gives an empty list
     * rather than a null.
     */
    private val membersToBeAdded by lazy {
        val membersStr = intent.getStringExtra(MEMBERS_TO_BE_ADDED)
        ObjectSerializer.deserialize<List<GroupMember>>(membersStr ?: "[]")
    }

    val viewModel: EditGroupViewModel by viewModels { EditGroupViewModel.Factory }
    private lateinit var membersAdapter: GroupMembersAdapter

    /**
     * The system photo picker's result, null when nothing is chosen, is passed to
     * GroupPhotoResultCallback with mode 0.
     */
    val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> GroupPhotoResultCallback(0, this).onActivityResult(uri) }

    /**
     * Handles the ACTION_GET_CONTENT fallback. An OK result carrying "extra_result_image_uri" goes
     * to GroupPhotoResultCallback with mode 1; any other OK result hands its data Uri straight to
     * the view model. Cancelled results, and OK results without a Uri, change nothing.
     */
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == RESULT_OK && res.data?.hasExtra("extra_result_image_uri") == true) {
                GroupPhotoResultCallback(1, this).onActivityResult(res)
            } else if (res.resultCode == RESULT_OK) {
                res.data?.let { intent -> intent.data?.let { viewModel.onGroupPhotoUpdate(it) } }
            }
        }

    companion object {
        const val defaultMode = 0
        private const val CONVERSATION_ID = "conversation_id"
        private const val MEMBERS_TO_BE_ADDED = "members_to_be_added"
        /**
         * Throws IllegalArgumentException when both the id is null and the list is empty. The
         * member list is serialized even when an id is given, but onCreate reads it only when the
         * id is null.
         */
        fun createIntent(context: Context, conversationId: String?, membersToBeAdded: List<GroupMember>): Intent {
            require(conversationId != null || membersToBeAdded.isNotEmpty()) {
                "Either conversationId or membersToBeAdded must be provided"
            }
            return Intent(context, EditGroupActivity::class.java).apply {
                putExtra(CONVERSATION_ID, conversationId)
                putExtra(
                    MEMBERS_TO_BE_ADDED,
                    ObjectSerializer.serialize(membersToBeAdded)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEditGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge lets content draw under the system bars, so the root is padded by their top
        // and bottom sizes. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = systemBars.top,
                bottom = systemBars.bottom,
            )
            insets
        }
        // Both member callbacks are empty, so tapping a member's profile or remove control has no
        // effect on this screen.
        membersAdapter = GroupMembersAdapter(
            onMemberProfileClick = { },
            onRemoveGroupMemberClick = { })

        binding.membersRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            val horizontalSpacing = context.dimenToPx(R.dimen.list_item_size_extra_large).toInt()
            addItemDecoration(AdaptiveSpacingItemDecoration(horizontalSpacing, false))
            adapter = membersAdapter
        }

        // Collection runs only while the activity is at least STARTED. Identical consecutive
        // states are dropped, and collectLatest cancels an unfinished render when a newer state
        // arrives.
        lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collectLatest {
                    when {
                        // While loading, only the progress bar changes, and every other view keeps
                        // its last render.
                        it.isLoading -> binding.progressBar.show()
                        else -> {
                            binding.progressBar.hide()
                            val groupDetails = it.groupDetails
                            val groupNameEdited = it.updatedGroupName
                            val groupPhotoEdited = it.updatedGroupPhoto
                            // The unsaved edited name wins, then the fetched name, then the
                            // literal "Group name"; showGroupNameEditor relies on that literal to
                            // start the editor empty.
                            binding.tvGroupName.text =
                                groupNameEdited ?: groupDetails?.groupName ?: "Group name"
                            // A locally picked photo Uri takes precedence over the fetched photo
                            // URL.
                            if (groupPhotoEdited != null) {
                                binding.imgGroupProfilePicture.loadUriIntoView(
                                    groupPhotoEdited,
                                    true
                                )
                            } else {
                                binding.imgGroupProfilePicture.loadImageIntoView(
                                    groupDetails?.groupPhoto,
                                    isCircular = true
                                )
                            }
                            // With no details yet, the count shows 0 and submitList(null) clears
                            // the list.
                            val count = groupDetails?.members?.size ?: 0
                            binding.tvMembersCount.text = getString(R.string.group_members, count)
                            membersAdapter.submitList(groupDetails?.members)
                            // Send invite appears only in creation mode. Update appears only in
                            // edit mode and only after a change: with id "abc", no edited name and
                            // no new photo, it stays hidden.
                            binding.btnSendInvite.visibility =
                                if (conversationId.value.isNullOrEmpty()) View.VISIBLE else View.GONE
                            binding.btnUpdateChanges.visibility =
                                if (!conversationId.value.isNullOrEmpty() && (!groupNameEdited.isNullOrBlank() || groupPhotoEdited != null)) View.VISIBLE else View.GONE
                            // The dialog force-unwraps the edited name, the details and the group
                            // photo, so any state with this flag must carry all three. The avatars
                            // are taken from the first three members, and getOrNull yields null
                            // for groups with fewer than three.
                            if (it.showGroupCreationSuccessDialog) {
                                val m1Avatar = groupDetails?.members?.getOrNull(0)?.userPhoto
                                val m2Avatar = groupDetails?.members?.getOrNull(1)?.userPhoto
                                val m3Avatar = groupDetails?.members?.getOrNull(2)?.userPhoto
                                GroupCreationSuccessDialog.newInstance(
                                    groupName = groupNameEdited!!,
                                    groupImageUrl = groupDetails!!.groupPhoto!!,
                                    membersCount = groupDetails.members.size,
                                    firstMemberAvatar = m1Avatar,
                                    secondMemberAvatar = m2Avatar,
                                    thirdMemberAvatar = m3Avatar,
                                    listener = {
                                    }).show(
                                    supportFragmentManager,
                                    "SendInviteDialog"
                                )

                                // Both user_id and creator_id are the signed-in user, and the
                                // invited ids cover every member in the details.
                                val groupCreationEventParams = mapOf(
                                    "user_id" to UserLoginStateManager.getUserId(),
                                    "creator_id" to UserLoginStateManager.getUserId(),
                                    "conversation_id" to groupDetails.conversationId,
                                    "invited_user_ids" to groupDetails.members.map { it.userId },
                                    "screen_name" to "group_details_screen"
                                )
                                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                                    "group_created",
                                    groupCreationEventParams
                                )

                                // The invite event uses the same parameters as the creation event
                                // and is logged immediately after it.
                                val groupInviteSentEventParams = mapOf(
                                    "user_id" to UserLoginStateManager.getUserId(),
                                    "creator_id" to UserLoginStateManager.getUserId(),
                                    "conversation_id" to groupDetails.conversationId,
                                    "invited_user_ids" to groupDetails.members.map { it.userId },
                                    "screen_name" to "group_details_screen"
                                )
                                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                                    "group_invite_sent",
                                    groupInviteSentEventParams
                                )
                            }
                            // finish() does not stop this block, so the button states below are
                            // still set on the closing screen.
                            if (it.navigateToGroupDetails) {
                                finish()
                            }
                            // These lines re-enable a button that a click disabled, once the next
                            // state arrives and the rule still holds.
                            binding.btnSendInvite.isEnabled =
                                !groupNameEdited.isNullOrBlank()

                            binding.btnUpdateChanges.isEnabled =
                                !groupNameEdited.isNullOrBlank() || groupPhotoEdited != null
                        }
                    }
                }
        }

        binding.btnBack.setOnClickListener { finish() }
        // The button is disabled at once so that repeated taps do not send twice while the request
        // is in flight.
        binding.btnSendInvite.setOnClickListener {
            binding.btnSendInvite.isEnabled = false
            viewModel.onSendInvite()
        }
        binding.btnUpdateChanges.setOnClickListener {
            binding.btnUpdateChanges.isEnabled = false
            // Update uses the same view model call as send invite.
            viewModel.onSendInvite()
        }
        binding.tvGroupName.setOnClickListener { showGroupNameEditor() }
        binding.btnChangePhoto.setOnClickListener {
            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(this)) {
                pickMediaLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            } else {
                startActivityLauncher.launch(
                    Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                )
            }
        }
        binding.membersSection.setOnClickListener { }

        binding.edittextGroupName.addTextChangedListener(object :
            android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A blank name sets no IME action, so the keyboard offers no Done key for an empty
                // name.
                val imeOptions = if (s.isNullOrBlank()) {
                    android.view.inputmethod.EditorInfo.IME_NULL
                } else {
                    android.view.inputmethod.EditorInfo.IME_ACTION_DONE
                }
                binding.edittextGroupName.imeOptions = imeOptions
            }
        })
        // Losing focus commits the trimmed name and swaps back to the label, but only when the
        // name is not blank; a blank editor stays open.
        binding.edittextGroupName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val updatedGroupName = binding.edittextGroupName.text.toString().trim()
                if (updatedGroupName.isNotBlank()) {
                    viewModel.onGroupNameUpdate(updatedGroupName)
                    binding.groupNameLayout.visibility = View.VISIBLE
                    binding.edittextGroupName.visibility = View.GONE
                }
            }
        }
        // This fires on the Done action or on the Enter key's ACTION_DOWN. Both branches return
        // true so the event is consumed even for a blank name, which is not committed; any other
        // action returns false and is left to the default handling.
        binding.edittextGroupName.setOnEditorActionListener { _, actionId, event ->
            val isEnterPressed =
                actionId == EditorInfo.IME_ACTION_DONE || (event?.keyCode == android.view.KeyEvent.KEYCODE_ENTER && event.action == android.view.KeyEvent.ACTION_DOWN)
            if (isEnterPressed) {
                val newText = binding.edittextGroupName.text.toString().trim()
                if (newText.isNotBlank()) {
                    viewModel.onGroupNameUpdate(newText)
                    binding.groupNameLayout.visibility = View.VISIBLE
                    binding.edittextGroupName.visibility = View.GONE
                    true
                } else {
                    true
                }
            } else {
                false
            }
        }
        // Adds members through the add-participants screen, for this group.
        binding.btnAddMembers.setOnClickListener {
            // In creation mode conversationId.value is null, so the redirection receives no group
            // id.
            NostraRedirectionManager.openAddParticipantToGroup(
                this,
                NostraRedirectionDataModel(RedirectionConstants.ScreenName.ADD_PARTICIPANTS_TO_GROUP, conversationId.value)
            )
        }

        // Starts the first load only after the collector and listeners are set up; which path runs
        // depends only on whether the id is null.
        val conversationIdValue = conversationId.value
        if (conversationIdValue != null) {
            viewModel.fetchGroupDetails(conversationIdValue)
        } else {
            viewModel.preloadMembersToAdd(membersToBeAdded)
        }
    }

    /**
     * Hides the label, shows the editor prefilled with the current name, or empty when the
     * placeholder is shown, and requests the soft keyboard only if the editor actually took focus.
     */
    fun showGroupNameEditor() {
        binding.groupNameLayout.visibility = View.GONE
        binding.edittextGroupName.visibility = View.VISIBLE
        val currentName = binding.tvGroupName.text.toString().trim()
        val initialText = if (currentName == "Group name") "" else currentName
        binding.edittextGroupName.setText(initialText)
        if (binding.edittextGroupName.requestFocus()) {
            val imm = getSystemService(InputMethodManager::class.java)
            imm?.showSoftInput(binding.edittextGroupName, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
