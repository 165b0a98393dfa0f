/*
 * Dispatches clicks from the data privacy bottom sheet by the id given at construction.
 */
package com.cyvira.community.presentation.ui.compliance

import android.view.View
import com.cyvira.common.utils.openUrl

internal class DataPrivacyClickListener(private val dataPrivacyBottomSheetFragment: DataPrivacyBottomSheetFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ids 0 and 1 both show the state selector; any other id opens a fixed URL, which needs
        // the fragment to still be attached.
        when (id) {
            0 -> dataPrivacyBottomSheetFragment.showStateSelector()
            1 -> dataPrivacyBottomSheetFragment.showStateSelector()
            else -> dataPrivacyBottomSheetFragment.requireContext().openUrl("https://company.example/faq.html")
        }
    }
}
