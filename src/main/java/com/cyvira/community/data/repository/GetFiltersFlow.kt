/*
 * Wraps one filters request in a flow that emits a single Result, turning a successful response
 * whose body reports a non-OK API status into a server error, and any exception thrown while
 * requesting into a parsing-error Result.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.feed.FiltersResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getFiltersFlow(requestHandler: NetworkRequestHandler): Flow<Result<FiltersResponse>> = flow {
    val outcome: Result<FiltersResponse> = try {
        val result = getFiltersRequest(requestHandler = requestHandler)
        // A successful HTTP call can still carry an API-level error status
        val finalResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
            // The body's error message may be null, and no exception is attached as the cause.
            Result.Error(ErrorResponse(Failure.ServerError, result.data.error?.message, null), null)
        } else result
        finalResult
    } catch (e: Exception) {
        Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null)
    }
    emit(outcome)
}
