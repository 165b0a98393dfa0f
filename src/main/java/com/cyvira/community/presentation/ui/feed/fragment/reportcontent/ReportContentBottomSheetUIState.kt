/*
 * Immutable report sheet state; ReportReasonCheckListener replaces only selectedReason through
 * copy, keeping the reasons list.
 */
package com.cyvira.community.presentation.ui.feed.fragment.reportcontent

import com.cyvira.community.data.model.report.ReportReason

data class ReportContentBottomSheetUIState(
    val type: ReportContentBottomSheetUIStateType,
    val title: Int?,
    val subTitle: Int?,
    val reasons: List<ReportReason>,
    val selectedReason: ReportReason?,
)
