package com.cyvira.community.data.repository

import com.cyvira.community.data.model.report.ReportContentResponse
import com.cyvira.community.data.model.report.ReportContentType
import com.cyvira.community.data.model.report.ReportReasonsResponse
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow

/**
 * Contract for reporting content: the reasons to choose from, and the report itself.
 */
interface ReportContentRepository {
    fun reportContent(
        contentType: ReportContentType,
        contentUUID: String,
        reportContent: String,
        reason: Int
    ): Flow<Result<ReportContentResponse>>

    fun fetchReportReasons(): Flow<Result<ReportReasonsResponse>>
}
