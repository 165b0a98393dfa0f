/*
 * Shows a bottom sheet that pages through stickers and hands the chosen one back to its caller as
 * a fragment result. The view model supplies a fresh paging source each time the Pager needs one.
 * The paging flow is collected into StickersAdapter while the view is started. A tap puts the
 * sticker in a bundle, publishes it under STICKER_RESULT_LISTENER, and closes the sheet.
 */
package com.cyvira.common.sticker.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvira.common.databinding.FragmentStickersBottomsheetBinding
import com.cyvira.common.presentation.ui.NostraBaseBottomSheetFragment
import com.cyvira.common.sticker.presentation.viewmodel.StickersBottomSheetViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StickersBottomSheetFragment : NostraBaseBottomSheetFragment() {
    private lateinit var binding: FragmentStickersBottomsheetBinding
    private val viewModel: StickersBottomSheetViewModel by viewModels { StickersBottomSheetViewModel.Factory }
    private lateinit var stickersAdapter: StickersAdapter
    /**
     * The flow is cached in the fragment's lifecycleScope rather than the view's, so loaded pages
     * outlive a recreated view. Setting initialLoadSize to PAGE_SIZE makes the first load fetch 10
     * items, not three pages' worth.
     */
    private val stickersFlow by lazy {
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false), pagingSourceFactory = {
            viewModel.createStickerPagingSource()
        })
            .flow
            .cachedIn(lifecycleScope)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast assumes the base class builds a BottomSheetDialog and throws ClassCastException
        // otherwise.
        val bottomSheetDialog = dialog as BottomSheetDialog
        dialog.setOnShowListener {
            // Show the sheet fully expanded
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * The parent of the inflated root is the sheet's container, so this works only after
     * onCreateView has set binding.
     */
    override fun getBottomSheetContainer(): View {
        return binding.root.parent as View
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStickersBottomsheetBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sticker goes into the bundle under STICKER_DATA, so bundleOf accepts it only if its
        // type can be stored in a Bundle. The result is set before dismiss so the caller's
        // listener receives it.
        stickersAdapter = StickersAdapter {
            val bundle = bundleOf(
                STICKER_DATA to it
            )
            setFragmentResult(STICKER_RESULT_LISTENER, bundle)
            dismiss()
        }
        // The loader shows only while the source's refresh is loading, so appending later pages
        // never shows it.
        stickersAdapter.addLoadStateListener { loadState ->
            binding.stickersLoader.visibility = when (loadState.source.refresh) {
                is LoadState.Loading -> View.VISIBLE
                else -> View.GONE
            }
        }
        binding.stickersList.adapter = stickersAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            // Because the flow is cached, it replays pages it already has instead of reloading
            // them.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels submitData for an older PagingData when a newer one
                // arrives.
                stickersFlow.collectLatest { stickersAdapter.submitData(it) }
            }
        }
    }

    companion object {
        /**
         * Callers read the result with these two keys.
         */
        const val STICKER_DATA = "data"
        const val STICKER_RESULT_LISTENER = "stickerSelection"
        private const val PAGE_SIZE = 10
    }
}
