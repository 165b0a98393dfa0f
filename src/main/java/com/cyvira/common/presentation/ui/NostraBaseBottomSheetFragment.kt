/*
 * Clears the background of each sheet's content container when the sheet starts. Subclasses only
 * supply the container through getBottomSheetContainer, and the base class calls it in onStart,
 * after the dialog's own setup in super.onStart.
 */
package com.cyvira.common.presentation.ui

import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets. Each sheet names the container its content sits in (usually
 * the parent of its root view); the container is made transparent when the sheet starts, so the
 * sheet's own rounded background shows instead of the default white one.
 */
abstract class NostraBaseBottomSheetFragment : BottomSheetDialogFragment() {

    /** The view that holds this sheet's content; null when it does not exist yet. */
    abstract fun getBottomSheetContainer(): View?

    override fun onStart() {
        super.onStart()
        // Without a view there is no content container to clear, so the step is skipped.
        if (view != null) {
            getBottomSheetContainer()?.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
