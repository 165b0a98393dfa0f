/*
 * Shows a bottom sheet where the user picks a UsState and then answers with an accept or decline
 * button. The state can come from three sources: the "user_state" login preference, a serialized
 * "state" argument, or a pick made in SelectStateBottomSheetFragment. Each source is shown through
 * bindState and stored with the view model's updateSelectedState. The choice buttons stay dimmed,
 * with no click listener set by this class, until a state has been bound.
 */
package com.cyvira.community.presentation.ui.compliance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvira.common.databinding.FragmentBottomsheetDataPrivacyBinding
import com.cyvira.common.presentation.ui.NostraBaseBottomSheetFragment
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import com.cyvira.community.presentation.ui.feed.fragment.CommunityTabCallback
import com.cyvira.community.presentation.viewmodel.compliance.DataPrivacyBottomSheetViewModel
import com.cyvira.network.utils.ObjectSerializer

class DataPrivacyBottomSheetFragment : NostraBaseBottomSheetFragment() {

    companion object

    private lateinit var binding: FragmentBottomsheetDataPrivacyBinding
    /**
     * The factory is cast, so if the provider returns anything else the first access to viewModel
     * throws.
     */
    val viewModel: DataPrivacyBottomSheetViewModel by viewModels(
        factoryProducer = { ViewModelFactoryProvider(20).invoke() as ViewModelProvider.Factory }
    )
    /**
     * Read once, on first use; it is null when there are no arguments or no "state" key.
     */
    private val initialState by lazy {
        arguments?.getString("state")?.let { ObjectSerializer.deserialize(UsState.serializer(), it) }
    }
    var feedListener: CommunityTabCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        window?.setDimAmount(0.6f)
        // This relies on the base class returning a BottomSheetDialog; the cast throws otherwise.
        // The show listener expands the sheet fully each time it appears, so it never opens half
        // collapsed.
        val bottomSheetDialog = this as BottomSheetDialog
        setOnShowListener { bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomsheetDataPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Valid only after onCreateView has set binding; calling it earlier throws because binding is
     * lateinit.
     */
    override fun getBottomSheetContainer(): View = binding.root.parent as View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Choice buttons stay dimmed until a state is known
        setButtonsAlpha(true)
        // orEmpty turns a missing preference into "", which skips the block below, so nothing is
        // bound.
        val savedState = LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "user_state").orEmpty()
        if (savedState.isNotEmpty()) {
            val state = UsState(savedState, true)
            bindState(state)
            viewModel.updateSelectedState(state)
        }
        // This runs after the saved preference, so an argument state overrides it. A state whose
        // name is null or empty still reaches the view model but leaves the text and the dimmed
        // buttons unchanged.
        initialState?.let {
            if (!it.name.isNullOrEmpty()) bindState(it)
            viewModel.updateSelectedState(it)
        }
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.stateText.setOnClickListener { showStateSelector() }
        binding.skipText.setOnClickListener { dismiss() }
    }

    internal fun showStateSelector() {
        // The selector gets the view model's current state name, which can differ from the text on
        // screen if the last update had an empty name.
        val state = viewModel.uiState.value.let { UsState(it.stateName, true) }
        // The picker is shown with childFragmentManager, so it is tied to this sheet, and its
        // picks come back through onStateSelected.
        SelectStateBottomSheetFragment().apply {
            itemClickListener = { newState -> onStateSelected(newState) }
        }.apply {
            arguments = Bundle().apply {
                putString("state", ObjectSerializer.serialize(UsState.serializer(), state))
            }
        }.let { it.show(childFragmentManager, it.tag) }
    }

    /**
     * A state picked in the selector is shown, kept in the view model and declared to the feed.
     */
    fun onStateSelected(newState: UsState) {
        bindState(newState)
        viewModel.updateSelectedState(newState)
    }

    private fun bindState(state: UsState) {
        binding.stateText.text = state.name
        // Each call replaces both listeners, so a choice always applies to the most recently bound
        // state. The two listeners differ only in their last argument.
        setButtonsAlpha(false)
        // Accepting or declining reports the answer to the feed and closes the sheet.
        binding.acceptButton.setOnClickListener(DataPrivacyChoiceListener(state, this, 0))
        binding.declineButton.setOnClickListener(DataPrivacyChoiceListener(state, this, 1))
    }

    /**
     * Only the look changes; a dimmed button stays enabled.
     */
    private fun setButtonsAlpha(disable: Boolean) {
        binding.declineButton.alpha = if (disable) 0.5f else 1f
        binding.acceptButton.alpha = if (disable) 0.5f else 1f
    }
}
