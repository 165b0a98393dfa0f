/*
 * Shows a searchable list of states in a bottom sheet and reports the one the user taps.
 * onCreateView must run first, since every other member reads binding. onViewCreated fills the
 * view model's uiState from _states, marks the state passed in the "state" argument, and renders
 * each uiState emission. Typing filters a snapshot of uiState locally and leaves the view model
 * unchanged. A tap rewrites the selection in the view model, passes the state to
 * itemClickListener, posts it as a fragment result under requestKey and closes the sheet.
 */
package com.cyvira.community.presentation.ui.compliance

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.selrofen.nostra_login.compliancelogin.BottomSheetShowListener
import com.cyvira.common.R
import com.cyvira.common.databinding.FragmentBottomSheetSelectStateBinding
import com.cyvira.common.presentation.ui.NostraBaseBottomSheetFragment
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import com.cyvira.common.utils.dimenToPx
import com.cyvira.community.presentation.viewmodel.compliance.SelectStateBottomSheetViewModel
import com.cyvira.network.utils.ObjectSerializer

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectStateBottomSheetFragment : NostraBaseBottomSheetFragment() {
	private lateinit var binding : FragmentBottomSheetSelectStateBinding
	private lateinit var statesAdapter: SelectStateAdapter
	private val viewModel: SelectStateBottomSheetViewModel by viewModels {
		ViewModelFactoryProvider(21).invoke() as ViewModelProvider.Factory
	}

	/**
	 * Read once on first access; null when no "state" argument was passed, leaving every state
	 * unselected.
	 */
	private val selectedState: UsState? by lazy {
		arguments?.getString("state")?.let { ObjectSerializer.deserialize(UsState.serializer(), it) }
	}

	/**
	 * Receives the state the user picked, before the sheet closes.
	 */
	var itemClickListener: ((UsState) -> Unit)? = null

	/**
	 * Needs binding from onCreateView; the sheet container is the view the inflated root is
	 * attached to.
	 */
	override fun getBottomSheetContainer(): View =
		binding.root.parent as View

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return super.onCreateDialog(savedInstanceState).apply {
			window?.setDimAmount(0.6f)

			setOnShowListener(
				BottomSheetShowListener(0)
			)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentBottomSheetSelectStateBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		statesAdapter = SelectStateAdapter { item -> // on item click listener
			onItemSelected(item)
		};

		// Add padding around each item
		binding.recyclerView.let { recyclerView ->
			if(recyclerView.itemDecorationCount < 1) {
				recyclerView.addItemDecoration(
					AdaptiveSpacingItemDecoration(binding.root.context.dimenToPx(R.dimen.spacing12).toInt(), false)
				)
			}
			recyclerView.adapter = statesAdapter
		}

		// Set initial state
		viewModel.updateState {
			// Replaces the states in uiState with one UsState built from each _states entry.
			copy( states = (viewModel._states.map { UsState(it) }) )
		}

		// Mapped list is not used
		viewModel._states.map {
			UsState(it)
		}

		selectedState?.let {
			// set the selected state
			viewModel.updateState {
				// Names match case-insensitively, so an argument of "texas" selects "Texas"; every
				// other entry is unselected.
				copy(
					states = states.map {state ->
						UsState(
							name = state.name,
							isSelected = state.name.equals(it.name, true)
						)
					}
				)
			}
		}

		// Subscribe to state changes
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
				// Collection stops when the view falls below STARTED and resumes on return,
				// resubmitting the latest list; each emission replaces any filtered list on
				// screen.
				viewModel.uiState.collectLatest {
					statesAdapter.submitList(it.states)

					binding.emptyView.visibility = if (it.states.isEmpty()) {
						View.VISIBLE
					} else {
						View.GONE
					}
				}
			}
		}

		// Hide bottomsheet
		binding.closeButton.setOnClickListener {
			dismiss()
		}

		binding.searchText.doOnTextChanged { text, _, _, _ ->
			val inputText = text.toString().trim()

			// Filtering always starts from the full current uiState list, so deleting characters
			// widens the results again; entries with a null name never match.
			val states = if (inputText.isEmpty()) {
				viewModel.uiState.value.states
			} else {
				viewModel.uiState.value.states.filter {
					it.name?.contains(inputText, ignoreCase = true) == true
				}
			}

			statesAdapter.submitList(states)
			binding.emptyView.visibility = if (statesAdapter.itemCount < 1) {
				View.VISIBLE
			} else {
				View.GONE
			}
		}
	}

	/**
	 * A non-UsState item clears every selection and nothing else happens.
	 */
	private fun onItemSelected(item: Any) {
		viewModel.updateState {
			copy(
				states = states.map { state ->
					UsState(
						name = state.name,
						isSelected = item is UsState && (state.name.equals(item.name, true))
					)
				}
			)
		}

		if(item is UsState) {
			// The listener always gets the state with isSelected true, whatever flag the tapped
			// item had.
			itemClickListener?.invoke(item.copy(isSelected = true))
			// The parent gets the tapped item as it was bound, after the listener and before the
			// sheet is dismissed.
			parentFragmentManager.setFragmentResult(
				requestKey,
				bundleOf(resultKeySelected to item)
			)
			dismiss()
		}
	}

	companion object {
		/**
		 * Parents register for results under this key and read the state from resultKeySelected.
		 */
		const val requestKey = "selectStateRequest"
		const val resultKeySelected = "selectedState"
	}

}
