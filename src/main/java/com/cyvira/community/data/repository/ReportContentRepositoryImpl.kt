/*
 * Wraps two report endpoints in cold flows. Each call sends a request through the shared
 * NetworkRequestHandler and emits Loading, then a final Result. A Success whose payload status is
 * not NOSTRA_OK becomes a ServerError carrying the server's error message, while errors returned
 * by the handler pass through unchanged. An exception thrown while building or sending the request
 * becomes a ParsingError that keeps the exception. Nothing runs until a collector subscribes, and
 * each collection sends a new request.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.report.ReportContentRequest
import com.cyvira.community.data.model.report.ReportContentResponse
import com.cyvira.community.data.model.report.ReportContentType
import com.cyvira.community.data.model.report.ReportReasonsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReportContentRepositoryImpl(
    private val networkRequestHandler: NetworkRequestHandler
) : ReportContentRepository {
    
    override fun reportContent(
        contentType: ReportContentType,
        contentUUID: String,
        reportContent: String,
        reason: Int
    ): Flow<Result<ReportContentResponse>> = flow {
        emit(Result.Loading)
        // The try is an expression, so outcome holds either the checked network result or the
        // mapped exception, and the single emit below stays outside the catch.
        val outcome: Result<ReportContentResponse> = try {
            val request = ReportContentRequest(contentType, contentUUID, reportContent, reason)
            val result = networkRequestHandler.request<ReportContentResponse>(
                method = HttpMethod.POST,
                path = "api/v2/report",
                body = request
            )
            
            // Check nostraStatus
            val finalResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                // The error field is nullable, so this ServerError can carry a null message.
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ServerError,
                        message = result.data.error?.message,
                        exception = null
                    ),
                    null
                )
            } else {
                // Errors from the handler and OK successes reach the collector as they are.
                result
            }
            
            finalResult
        } catch (e: Exception) {
            // Every exception caught here is labelled ParsingError, whatever its cause, and the
            // exception itself is kept for inspection.
            Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = e.message,
                    exception = e
                ),
                null
            )
        }
        emit(outcome)
    }
    
    override fun fetchReportReasons(): Flow<Result<ReportReasonsResponse>> = flow {
        emit(Result.Loading)
        
        try {
            // Sent as a GET with no body. The status check and the exception handling below follow
            // the same rules as reportContent.
            val result = networkRequestHandler.request<ReportReasonsResponse>(
                method = HttpMethod.GET,
                path = "api/v2/report-reasons",
                body = null
            )
            
            // Check nostraStatus
            val finalResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ServerError,
                        message = result.data.error?.message,
                        exception = null
                    ),
                    null
                )
            } else {
                result
            }
            emit(finalResult)
        } catch (e: Exception) {
            emit(Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = e.message,
                    exception = e
                ),
                null
            ))
        }
    }
}
