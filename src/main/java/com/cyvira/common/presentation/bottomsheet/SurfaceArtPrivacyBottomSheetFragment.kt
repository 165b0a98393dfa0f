/*
 * A bottom sheet for a privacy notice that offers two actions. Learn more invokes the optional
 * callback and then dismisses, while skip only dismisses. As in the sibling sheets, the dialog
 * dims the screen behind it and opens the sheet expanded once it is shown.
 */
package com.cyvira.common.presentation.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvira.common.databinding.FragmentBottomsheetSurfaceArtPrivacyBinding
import com.cyvira.common.presentation.ui.NostraBaseBottomSheetFragment
import app.deferred.TaggedInvokable

class SurfaceArtPrivacyBottomSheetFragment : NostraBaseBottomSheetFragment() {

    private lateinit var binding: FragmentBottomsheetSurfaceArtPrivacyBinding

    override fun getBottomSheetContainer(): View =
        (binding.root as View).parent as View

    /**
     * This field is set by the caller after construction; when it is left null, learn more behaves
     * exactly like skip.
     */
    var callback: TaggedInvokable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.6f) // the scrim opacity
        val bottomSheetDialog = dialog as BottomSheetDialog
        dialog.setOnShowListener { bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBottomsheetSurfaceArtPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.surfaceArtPrivacyBottomSheetFragmentLearnMoreButton.apply {
            setOnClickListener {
                // The callback runs before dismiss so it executes while the fragment is still
                // attached.
                callback?.invoke()
                dismiss()
            }
        }
        binding.surfaceArtPrivacyBottomSheetFragmentSkipButton.apply {
            setOnClickListener {
                // Skip never invokes the callback, so a caller can tell the two choices apart only
                // by whether the callback ran.
                dismiss()
            }
        }
    }

    companion object {

    }
}
