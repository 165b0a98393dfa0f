/*
 * Shows a bottom sheet for a single community taken from the fragment arguments, with its image,
 * member count, name and a join button. newInstance serializes the community into the arguments,
 * and it is read back lazily through CommunityArgumentProvider. Taps on the button go to
 * UiActionHandler. After the view is created, the fragment collects the view model's uiState while
 * STARTED and then asks the view model to load communities. In each state it finds the entry with
 * the same communityId and shows progress while a join is pending. On a first switch to joined it
 * shows a toast, logs an analytics event and posts a "communityJoined" fragment result.
 */
package com.cyvira.community.presentation.ui.community

import androidx.lifecycle.ViewModelProvider
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.presentation.ui.NostraBaseBottomSheetFragment
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.customToast.CustomToast
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.databinding.BottomsheetFragmentJoinCommunityBinding
import com.selrofen.nostra_login.ui.UiActionHandler
import com.cyvira.community.presentation.viewmodel.JoinCommunityBottomSheetViewModel
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class JoinCommunityBottomSheetFragment : NostraBaseBottomSheetFragment()  {


    /**
     * This is only valid once onCreateView has set binding and the root has been attached to its
     * parent.
     */
    override fun getBottomSheetContainer(): View = binding.root.parent as View
    /**
     * Dims the screen behind the sheet to 0.4 of full dimming. The cast throws if the base dialog
     * is not a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setDimAmount(0.4f)
        }.also { dialog ->
            dialog.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog, 0))
        }
    }


    private lateinit var binding: BottomsheetFragmentJoinCommunityBinding



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetFragmentJoinCommunityBinding.inflate(inflater,container,false)

        return binding.root
    }

    /**
     * The cast fails at first access if the provided factory is not a ViewModelProvider.Factory.
     */
    val viewModel:JoinCommunityBottomSheetViewModel by viewModels(
        factoryProducer = { ViewModelFactoryProvider(19).invoke() as ViewModelProvider.Factory }
    )
    /**
     * When this is null, onViewCreated fills no views and sets no click listener.
     */
    private val community : Community? by lazy { CommunityArgumentProvider(this, 1).invoke() as Community? }

    /**
     * Holds the joined flag from the arguments, so a sheet opened for an already joined community
     * never sends the join toast, event or result.
     */
    private val initiallyJoined by lazy { community?.isJoined == true }
    /**
     * Stops repeat sends when later states still report joined.
     */
    private var joinResultSent = false

    companion object {
        /**
         * Stores the community as a serialized string under the "community" argument key.
         */
        fun newInstance(community: Community):JoinCommunityBottomSheetFragment{
            val communityData = ObjectSerializer.serialize<Community>(community)
            val fragmentArgs = Bundle().apply { putString("community",communityData) }
            val fragment = JoinCommunityBottomSheetFragment()
            fragment.arguments = fragmentArgs
            return fragment
        }
    }






    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        community?.apply {

            with(binding) {
                communityThumbnail.loadImageIntoView(
                    url = this@apply.imageUrl,
                    placeholder = R.drawable.feed_card_placeholder,
                    error = R.drawable.feed_card_placeholder,
                )
                subtitleText.text = formatCount(this@apply.memberCount)
                actionText.text = this@apply.name
                // The initial label comes from the argument's isJoined flag; later states override
                // it.
                buttonText.text = if (this@apply.isJoined) {
                    ButtonState.getLocalizedText(ButtonState.JOINED, requireContext())
                } else {
                    ButtonState.getLocalizedText(ButtonState.JOIN, requireContext())
                }
                // Each tap is tracked under the join bottom sheet screen and the join element, and
                // is handled by UiActionHandler with the binding, this fragment and the community.
                joinNowButton.setTrackedClickListener(RedirectionConstants.ScreenName.JOIN_COMMUNITY_BOTTOM_SHEET,RedirectionConstants.ScreenElement.JOIN,
                    onClick = { view -> UiActionHandler(this,this@JoinCommunityBottomSheetFragment,this@apply, 3).invoke(view) })
            }
        }

        val uiStateFlow = viewModel.uiState
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts when started again. distinctUntilChanged
            // skips equal states, and collectLatest cancels an unfinished render when a newer
            // state arrives.
            uiStateFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collectLatest { uiState ->
                    // Finds the latest state of the community shown in this sheet
                    val filteredCommunities = uiState.communities
                        .find { it.communityId == community?.communityId }
                    filteredCommunities?.apply {
                        with(binding){
                            // Text and progress are exclusive: a pending join shows only the
                            // progress indicator.
                            buttonText.isVisible = !this@apply.isJoinPending
                            buttonProgress.isVisible = this@apply.isJoinPending
                            // The toast, the analytics event and the "communityJoined" result are
                            // sent once, when a community that was not joined becomes joined.
                            if(this@apply.isJoined){
                                buttonText.text = ContextCompat.getString(requireContext(), R.string.joined)
                                // For example, with initiallyJoined false and joinResultSent
                                // false, the first joined state sets the flag and then sends the
                                // toast, the event and the result, while any later joined state
                                // skips this block.
                                if (!initiallyJoined && !joinResultSent) {
                                    joinResultSent = true
                                    CustomToast.showCommunityToast(requireContext(),this@apply.name.orEmpty(),this@apply.imageUrl.toString())
                                    NostraAnalyticsManager.amplitudeAnalytics.trackEvent("community_joined", mapOf("screen_name" to "join_community_bottom_sheet","user_id" to UserLoginStateManager.getUserId(),"community_id" to this@apply.communityId))
                                    // Listeners for "communityJoined" receive is_community_joined
                                    // set to true together with the community id.
                                    setFragmentResult("communityJoined", bundleOf("is_community_joined"  to true,"community_id" to this@apply.communityId))
                                }
                            }
                        }


                    }
                }
        }
        // Loading is requested after collection is launched, so states emitted by the load reach
        // the collector once the view is started.
        viewModel.loadCommunities()
    }


}
