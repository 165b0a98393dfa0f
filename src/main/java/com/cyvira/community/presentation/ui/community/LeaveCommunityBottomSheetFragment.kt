/*
 * Shows a bottom sheet with a community's name and icon and lets the user leave it only after a
 * second confirmation step. The community comes from LeaveCommunityAction invoked with 0 and is
 * first read in onViewCreated. The leave button opens LeaveCommunityConfirmationDialog as a child
 * fragment, whose confirm lambda invokes LeaveCommunityAction with 1. Cancel and close both simply
 * dismiss the sheet.
 */
package com.cyvira.community.presentation.ui.community

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvira.common.presentation.ui.NostraBaseBottomSheetFragment
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.R
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.databinding.BottomsheetFragmentLeaveCommunityBinding

class LeaveCommunityBottomSheetFragment : NostraBaseBottomSheetFragment() {
    // Lazy initialization of community
    private val community by lazy { LeaveCommunityAction(this, 0).invoke() as Community? }

    /**
     * Reads binding, so it is valid only after onCreateView has assigned it; the sheet container
     * is the parent of the inflated root.
     */
    override fun getBottomSheetContainer(): View {
        return binding.root.parent as View
    }

    var listener : CommunityPostReactionAction? = null

    // View binding
    private lateinit var binding: BottomsheetFragmentLeaveCommunityBinding



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setDimAmount(0.8f)
            // The cast relies on the base class creating a BottomSheetDialog.
            setOnShowListener(BottomSheetShowListener(this as BottomSheetDialog, 0))
        }
    }

    // Inflate the view and initialize binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottomsheet_fragment_leave_community, container, false)
        binding = BottomsheetFragmentLeaveCommunityBinding.bind(view)
        return view
    }

    // Set up view after it's created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        community?.let {
            binding.communityName?.text = it.name
            // The icon view is nullable in the binding, so it is loaded only when the layout
            // contains it.
            binding.ivCommunityIcon?.let { imageView ->
                imageView.loadImageIntoView(it.imageUrl, placeholder = R.drawable.places_default_profile_pic)
            }
        }

        binding.leaveCommunity.setOnClickListener {
            // Show confirmation dialog before closing
            showLeaveConfirmation()



        }
        binding.cancel.setOnClickListener {
            // Close the dialog when close button is clicked
            dismiss()
        }
        binding.close.setOnClickListener {
            // Close the dialog when close button is clicked
            dismiss()
        }
    }
    fun showLeaveConfirmation() {
        // Shown through childFragmentManager, so the dialog belongs to this sheet rather than to
        // the activity.
        val dialog = LeaveCommunityConfirmationDialog().apply {
            // Confirming leaves the community through the host's listener, then closes this sheet.
            onLeaveClick = {
                LeaveCommunityAction(this@LeaveCommunityBottomSheetFragment, 1).invoke()
            }
            // Nothing extra is needed here because the dialog dismisses itself after calling this.
            onCancelClick = {
            }
        }
        dialog.show(childFragmentManager, "LeaveCommunityDialog")
    }
}
