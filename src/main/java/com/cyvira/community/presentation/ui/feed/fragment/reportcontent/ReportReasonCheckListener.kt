/*
 * Handles a reason picked in the report sheet's radio group: it enables submit and stores the
 * picked reason in the view model's UI state.
 */
package com.cyvira.community.presentation.ui.feed.fragment.reportcontent

import android.widget.RadioButton
import android.widget.RadioGroup
import com.cyvira.community.data.model.report.ReportReason
import kotlinx.coroutines.flow.update

/** Radio button check listener for report reason selection */
class ReportReasonCheckListener(
    private val fragment: ReportContentBottomSheetFragment,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        with(fragment) {
            binding.submitButton.isEnabled = true
            val selectedRadioButton = group.findViewById<RadioButton>(checkedId)
            // The reason comes from the checked button's tag; a missing button or a
            // non-ReportReason tag stores null while submit stays enabled.
            val reason = selectedRadioButton?.tag as? ReportReason
            viewModel.mutableUiState.update { it.copy(selectedReason = reason) }
        }
    }
}
