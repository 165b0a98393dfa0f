/*
 * Routes a report sheet button tap by its action code: code 0 submits a report through the view
 * model, and any other code closes the sheet.
 */
package com.cyvira.community.presentation.ui.feed.fragment.reportcontent

import android.view.View
import com.cyvira.community.data.model.report.ReportContentType

/** Button click listener — action 0 submits the report, any other action dismisses the sheet */
class ReportContentClickListener(
    private val fragment: ReportContentBottomSheetFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            when (action) {
                0 -> {
                    // Both ids must be present or the tap does nothing; a missing content type
                    // falls back to POST.
                    if (contentIdLazy.value != null && communityIdLazy.value != null) {
                        viewModel.submitReport(contentTypeLazy.value ?: ReportContentType.POST, contentIdLazy.value!!, communityIdLazy.value!!)
                    }
                }
                else -> dismiss()
            }
        }
    }
}
