/*
 * A bottom sheet with a number picker for choosing an age from 0 to 80, which reports the choice
 * through a callback. selectedAge seeds the picker and follows each wheel change. The select
 * button passes it to ageCallback and then dismisses, and the close button only dismisses. While
 * the sheet is visible, onStart records the window's navigation bar color once and paints the bar
 * black, and onStop puts the recorded color back.
 */
package com.cyvira.common.presentation.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvira.common.R
import com.cyvira.common.databinding.FragmentBottomsheetSelectAgeBinding
import com.cyvira.common.presentation.ui.NostraBaseBottomSheetFragment

class SelectAgeBottomSheetFragment : NostraBaseBottomSheetFragment() {

    private lateinit var binding: FragmentBottomsheetSelectAgeBinding

    override fun getBottomSheetContainer(): View =
        (binding.root as View).parent as View

    /**
     * Holds both the picker's starting value and the latest wheel value, and is 0 unless
     * newInstance or a caller sets it.
     */
    var selectedAge: Int = 0
    var ageCallback: ((Int) -> Unit)? = null
    /**
     * Stays null until the first onStart captures the original color, and is never cleared, so
     * repeated start and stop cycles restore that same first color.
     */
    private var savedNavigationBarColor: Int? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.85f) // the scrim opacity
        val bottomSheetDialog = dialog as BottomSheetDialog
        dialog.setOnShowListener { bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBottomsheetSelectAgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Save original navigation bar color and set to black while this bottom sheet is visible
        dialog?.window?.let { window ->
            if (savedNavigationBarColor == null) {
                // The null check keeps a later onStart from recording the black set here as the
                // original color.
                savedNavigationBarColor = window.navigationBarColor
            }
            window.navigationBarColor = ContextCompat.getColor(requireContext(), android.R.color.black)

            // Ensure the system navigation bar isn't given a light/contrast-enforced appearance.
            window.isNavigationBarContrastEnforced = false
            val decor = window.decorView
            // Writing 0 clears every system UI flag, including any light navigation bar flag, so
            // the bar keeps a dark appearance over the black color.
            decor.systemUiVisibility = 0
        }
    }

    /**
     * If onStart never captured a color, for example because there was no window, this leaves the
     * bar unchanged.
     */
    override fun onStop() {
        super.onStop()
        // Restore previous navigation bar color when fragment is not visible
        dialog?.window?.let { window ->
            savedNavigationBarColor?.let { prev ->
                window.navigationBarColor = prev
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val color = ContextCompat.getColor(requireContext(), R.color.nostra_hex_FFFFFFFF)
        val picker = binding.displayPicker
        picker.setTextColor(color)
        // Without wrapping, scrolling stops at 0 and 80 instead of cycling from one end to the
        // other.
        picker.wrapSelectorWheel = false
        picker.minValue = 0
        picker.maxValue = 80
        // NumberPicker clamps an out-of-range value, so a selectedAge of 95 shows as 80, while the
        // field keeps 95 until the wheel is moved.
        picker.value = selectedAge

        picker.setOnValueChangedListener { _, _, newVal ->
            selectedAge = newVal
        }

        binding.closeButton.apply {
            setOnClickListener {
                dismiss()
            }
        }
        binding.selectButton.apply {
            setOnClickListener {
                // With no callback set, the select button only dismisses the sheet.
                ageCallback?.invoke(selectedAge)
                dismiss()
            }
        }
    }

    companion object {
        /** A sheet that starts the picker at [selectedAge] and reports the chosen age to [ageCallback]. */
        fun newInstance(ageCallback: (Int) -> Unit, selectedAge: Int): SelectAgeBottomSheetFragment =
            SelectAgeBottomSheetFragment().apply {
                this.ageCallback = ageCallback
                this.selectedAge = selectedAge
            }
    }
}
