/*
 * Styles a bottom sheet dialog when it is shown, working on the stored dialog rather than the one
 * passed in: the sheet view gets a transparent background, and for kind 6 its peek and layout
 * heights are set to a third of the screen.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Generic bottom sheet dialog setup with transparent background. */
class BottomSheetShowListener(
    val dialog: BottomSheetDialog,
    val kind: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val bottomSheet = this.dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)

        if (kind == 6) {
            // Set height to 1/3 of screen
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            // Screen pixels come from system resources and are divided as integers, so 2400 gives
            // 800 and 2401 also gives 800. The !! above throws only for kind 6, when the sheet
            // view is missing.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val desiredHeight = screenHeight / 3
            bottomSheetBehavior.peekHeight = desiredHeight
            bottomSheet.layoutParams.height = desiredHeight
        }
    }
}
