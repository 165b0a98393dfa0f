/*
 * Shows a bottom sheet for a community shared in chat, decoded from the "community" JSON argument,
 * and lets the user join it. The join button calls the view model's joinCommunity. The fragment
 * then watches uiState to switch between button text and progress and to mark the button as
 * joined. On success it posts a "communityJoined" result to the parent fragment manager and
 * dismisses itself.
 */
package com.cyvira.chat.sendCommunityInChat

import androidx.core.os.bundleOf
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.network.NetworkRequestHandler
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvira.chat.R
import com.cyvira.chat.databinding.BottomsheetFragmentJoinSharedCommunityBinding
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.chat.sendPostInChat.data.repository.SendPostByChatRepositoryImpl
import com.cyvira.chat.sendPostInChat.presentation.viewmodel.SendPostByChatViewModel
import com.cyvira.chat.sendPostInChat.presentation.viewmodel.SendPostByChatViewModelFactory
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.presentation.ui.NostraBaseBottomSheetFragment
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class JoinSharedCommunityBottomSheetFragment: NostraBaseBottomSheetFragment() {
    /**
     * Scoped to this fragment and built on first access with its own repository and network
     * handler.
     */
    val viewModel: SendPostByChatViewModel by viewModels {
        SendPostByChatViewModelFactory(SendPostByChatRepositoryImpl(NetworkRequestHandler()))
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding : BottomsheetFragmentJoinSharedCommunityBinding

    /**
     * Decoded once, on first access. It is null when there are no arguments or no "community" key,
     * and malformed JSON makes decodeFromString throw.
     */
    val communityDetails: SharedCommunityDetails? by lazy {
        arguments?.getString("community")?.let {
            ObjectSerializer.json.decodeFromString(SharedCommunityDetails.serializer(), it)
        }
    }

    /**
     * The binding root's parent exists only after the view is attached to the dialog.
     */
    override fun getBottomSheetContainer(): View {
        return binding.root.parent as View
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Dims the content behind the sheet to 40 percent.
        dialog.window?.setDimAmount(0.40f)
        // The cast requires the base class to create a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        dialog.setOnShowListener {
            // Opens the sheet fully expanded rather than at its peek height.
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container; the dialog adds the returned view itself.
        val rootView = inflater.inflate(R.layout.bottomsheet_fragment_join_shared_community, container, false)

        binding = BottomsheetFragmentJoinSharedCommunityBinding.bind(rootView)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without details nothing is filled in and the join button gets no listener, yet the state
        // collection below still runs.
        communityDetails?.let { communityDetails ->
            binding.communityThumbnail.loadImageIntoView(
                url = communityDetails.imgUrl,
                error = R.drawable.ic_nostra_logo_default,
                placeholder = R.drawable.ic_nostra_logo_default
            )
            // formatCount shortens the member count before it goes into the members string.
            binding.communityMembersCount.text = getString(
                R.string.community_members_count, formatCount(
                count = communityDetails.communityMembersCount)
            )
            binding.communityTitle.text = communityDetails.title

            binding.joinNowButton.setTrackedClickListener(
                screenName = RedirectionConstants.ScreenName.COMMUNITY_LIST,
                screenElement = RedirectionConstants.ScreenElement.COMMUNITY_LIST_JOIN
            ){
                // The view model reports the outcome through uiState, which the collector below
                // turns into UI changes.
                viewModel.joinCommunity(communityDetails.communityId)
            }
        }

        val uiState = viewModel.uiState
        // Runs in the view's lifecycle scope, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED. Equal consecutive states are
            // skipped, and collectLatest cancels work for an older state when a newer one arrives.
            uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collectLatest{ uiState ->
                    binding.buttonText.visibility = if( !uiState.joinCommunityLoading ) View.VISIBLE else View.GONE
                    // Exactly one of the button text and the progress spinner is visible at a
                    // time.
                    binding.buttonProgress.visibility = if(uiState.joinCommunityLoading ) View.VISIBLE else View.GONE
                    // The button shows "joined" after a successful join or when the details
                    // already say joined. Missing details or a null isJoined count as not joined.
                    if(uiState.joinCommunitySuccess || communityDetails?.isJoined?:false){
                        binding.buttonText.text = ContextCompat.getString(requireContext(), R.string.joined)
                    }
                    // A finished join tells the chat, which then opens the community, and closes
                    // the sheet.
                    if (uiState.joinCommunitySuccess) {
                        // The community id in the bundle is null when no details were decoded.
                        parentFragmentManager.setFragmentResult(
                            "communityJoined",
                            bundleOf(BUNDLE_KEY_COMMUNITY_ID to communityDetails?.communityId)
                        )
                        // This still dismisses the sheet after state has been saved, instead of
                        // throwing.
                        dismissAllowingStateLoss()
                    }
                }
        }
    }

    companion object {
        /** The joined community's id in the "communityJoined" fragment result. */
        const val BUNDLE_KEY_COMMUNITY_ID = "community_id"
    }
}
