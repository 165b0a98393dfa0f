/*
 * Builds a cold flow that fetches one page of the user's AI looks. It emits Loading, runs
 * fetchMyAiLooksRequest on the IO dispatcher, and then emits a single Success or Error. A response
 * whose payload status is not NOSTRA_OK becomes a server error, and any exception is reported as a
 * parsing error.
 */
package com.cyvira.community.create.data.repository

import com.cyvira.common.data.surface_art.FetchMyAiLooksResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal fun CreatePostRepositoryImpl.fetchMyAiLooksFlow(pageNo: Int): Flow<Result<FetchMyAiLooksResponse>> {
    return flow {
        emit(Result.Loading)
        try {
            val headers = emptyMap<String, String>()
            val queryParams = buildMap {
                put("page_no", pageNo.toString())
                // The page size is fixed, so page_no selects a block of 12 items.
                put("page_size", "12")
            }

            val result = withContext(Dispatchers.IO) {
                fetchMyAiLooksRequest(
                    requestHandler,
                    headers,
                    queryParams
                )
            }

            // Perform the nostra status check
            val finalResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                // The HTTP call succeeded, but the payload's own status failed, so its error
                // message is surfaced as a ServerError. That message may be null.
                Result.Error(
                    ErrorResponse(
                        Failure.ServerError,
                        result.data.error?.message,
                        null
                    ),
                    null
                )
            } else {
                result
            }

            emit(finalResult)

        } catch (e: Exception) {
            // Exceptions from the request or the status check land here and are labelled
            // ParsingError whatever their actual kind.
            emit(
                Result.Error(
                    ErrorResponse(
                        Failure.ParsingError,
                        e.message,
                        e
                    ),
                    null
                )
            )
        }
    }
}
