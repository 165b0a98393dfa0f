/*
 * The states the report sheet moves through, from choosing a reason, via LOADING, to success or
 * failure.
 */
package com.cyvira.community.presentation.ui.feed.fragment.reportcontent

/**
 * Step of the report sheet: picking a reason, sending the report, and its outcome.
 */
enum class ReportContentBottomSheetUIStateType {
    REASON_SELECTING,
    LOADING,
    REPORT_FAILED,
    REPORT_SUCCESS
}
