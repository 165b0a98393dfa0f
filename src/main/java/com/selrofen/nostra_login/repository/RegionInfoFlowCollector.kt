/*
 * Emits a loading state, then runs the region lookup with no extra headers or query parameters
 * through the repository's network handler, and emits one translated outcome. Request errors pass
 * through unchanged. A decoded body whose status is not NOSTRA_OK becomes a server error carrying
 * the body's error message, which may be null. Any exception thrown here is emitted as a parsing
 * error.
 */
package com.selrofen.nostra_login.repository

import com.cyvira.common.data.compliance.FetchLocationResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<FetchLocationResponse>>.collectUserRegionInfo(
    repo: AuthApiRepositoryImpl,
) {
    emit(Result.Loading)
    try {
        // Only the request moves to the IO dispatcher; every emit stays in the collector's
        // context, since emitting from inside withContext breaks Flow's context rule.
        val result = withContext(Dispatchers.IO) {
            fetchUserRegionInfoRequest(
                headers = emptyMap(),
                queryParams = emptyMap(),
                requestHandler = repo.networkHandler,
            )
        }
        when (result) {
            is Result.Error -> emit(result)
            is Result.Success -> {
                // A 2xx response can still report failure in its body status, so success is
                // decided here rather than by HTTP status alone.
                if (result.data.status == NostraApiStatus.NOSTRA_OK) {
                    emit(result)
                } else {
                    emit(
                        Result.Error(
                            ErrorResponse(
                                failure = Failure.ServerError,
                                message = result.data.error?.message,
                                exception = null,
                            ),
                            null,
                        )
                    )
                }
            }
            Result.Loading -> emit(result)
        }
    } catch (e: Exception) {
        emit(
            Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = e.message,
                    exception = e,
                ),
                null,
            )
        )
    }
}
