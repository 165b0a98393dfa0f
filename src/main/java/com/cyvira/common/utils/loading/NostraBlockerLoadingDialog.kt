/*
 * Sets up a titleless, non-cancelable Dialog from dialog_custom_layout on a transparent window.
 * The constructor does not show it; callers use the dialog property to show and dismiss it.
 */
package com.cyvira.common.utils.loading

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

import com.cyvira.android.R
import com.cyvira.common.presentation.ui.NostraBaseActivity

class NostraBlockerLoadingDialog(
    context: NostraBaseActivity,
    val message: String?,
) {
    val dialog = Dialog(context)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close it, so it stays up until code calls dismiss.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_custom_layout)
        // Transparent so only the layout's own content is visible, not the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
