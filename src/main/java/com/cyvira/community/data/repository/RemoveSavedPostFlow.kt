/*
 * Runs the remove-saved-post request as flow emissions: Result.Loading comes first, then exactly
 * one outcome. A Success whose body status is not NOSTRA_OK becomes a ServerError carrying the
 * body's error message, and any exception thrown is emitted as a ParsingError.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.feed.RemoveSavedPostRequestBody
import com.cyvira.community.data.model.feed.RemoveSavedPostResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<RemoveSavedPostResponse>>.removeSavedPostFlow(
    headers: Map<String, String>,
    parameters: Map<String, String>,
    requestBody: RemoveSavedPostRequestBody,
    requestHandler: NetworkRequestHandler
) {
    emit(Result.Loading)
    try {
        val result = removeSavedPostRequest(headers, parameters, requestBody, requestHandler)
        // Example: a 2xx response that parses but has a non-OK status reaches the collector as
        // Result.Error, not Success.
        emit(
            if (result is Result.Success
                && result.data.status != NostraApiStatus.NOSTRA_OK
            ) Result.Error(ErrorResponse(Failure.ServerError,
                result.data.error?.message, null), null) else result
        )
    } catch (e: Exception) {
        emit(
            Result.Error(
                ErrorResponse(Failure.ParsingError, e.message, e),
                null
            )
        )
    }
}
