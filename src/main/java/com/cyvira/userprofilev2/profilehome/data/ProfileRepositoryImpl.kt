package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profile_ai_looks.data.FetchMyAiLooksResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileRepositoryImpl(private val networkRequestHandler: NetworkRequestHandler) {
    /**
     * Emits Loading first, then exactly one Result: the handler's result, a server error for a
     * non-OK status, or a parsing error if the request throws.
     */
    fun fetchMyAiLooks(page: Int): Flow<Result<FetchMyAiLooksResponse>> = flow {
        emit(Result.Loading)

        val queryParams = LinkedHashMap<String, String>()
        queryParams["page_no"] = page.toString()
        // Page size is fixed at 12 items per page.
        queryParams["page_size"] = "12"

        try {
            var result = networkRequestHandler.request<FetchMyAiLooksResponse>(
                method = HttpMethod.GET,
                host = "connect-api.example",
                path = "/v1/avatar/list",
                headers = emptyMap(),
                queryParams = queryParams
            )

            // A parsed response whose status is not OK is reported as a server error
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                // The message comes from the response's error field and may be null when no error
                // object is present.
                result = Result.Error(
                    ErrorResponse(Failure.ServerError, result.data.error?.message, null),
                    null
                )
            }

            emit(result)
        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(Failure.ParsingError, e.message, e),
                    null
                )
            )
        }
    }
}
