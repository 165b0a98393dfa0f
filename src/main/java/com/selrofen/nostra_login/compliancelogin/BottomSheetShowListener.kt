/*
 * Adjusts a BottomSheetDialog's sheet container when the dialog appears, with the style chosen by
 * the indicator. Indicators 0 and 1 run identical code: the Material design_bottom_sheet view gets
 * a transparent background and is forced to full screen height, expanded, with the collapsed state
 * skipped. Any other indicator only clears the background. Each branch casts the dialog, so a
 * dialog of another type throws.
 */
package com.selrofen.nostra_login.compliancelogin

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val indicator: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when (indicator) {
            0 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                // If the container view is not found, the dialog keeps its default look and size.
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundResource(android.R.color.transparent)
                    // The height comes from the system resources' display metrics rather than from
                    // the dialog's own context.
                    val screenHeight =
                        Resources.getSystem().displayMetrics.heightPixels
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // Peek height equal to the screen height, together with skipCollapsed, means a
                    // downward drag leaves the expanded state for hidden rather than stopping at a
                    // partial height.
                    behavior.peekHeight = screenHeight
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    // The layout height is also set to the screen height so that short content
                    // still fills the screen; requestLayout applies the changed params.
                    bottomSheet.layoutParams.height = screenHeight
                    bottomSheet.requestLayout()
                }
            }

            1 -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundResource(android.R.color.transparent)
                    val screenHeight =
                        Resources.getSystem().displayMetrics.heightPixels
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.peekHeight = screenHeight
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    bottomSheet.layoutParams.height = screenHeight
                    bottomSheet.requestLayout()
                }
            }

            else -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                // Other indicators keep the default height and drag behaviour.
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
        }
    }
}
