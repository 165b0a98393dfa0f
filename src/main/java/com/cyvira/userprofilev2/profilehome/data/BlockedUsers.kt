package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.settings.data.model.BlockedUserProfileResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the paginated list of blocked users.
 * Emits Loading, then the result, or an error if the request fails or the API status is not OK.
 */
internal suspend fun ProfileRepositoryImpl.emitBlockedUsers(
    flowCollector: FlowCollector<Result<BlockedUserProfileResponse>>,
    pageNo: Int
) {
    // Loading is emitted before the request so collectors can show progress even if the request
    // then throws.
    flowCollector.emit(Result.Loading)
    try {
        val queryParams = mutableMapOf<String, String>()
        queryParams["page_no"] = pageNo.toString()
        // Page size is fixed at 10; only the page number varies between calls.
        queryParams["page_size"] = "10"

        var result: Result<BlockedUserProfileResponse> = networkRequestHandler.request<BlockedUserProfileResponse>(
            method = HttpMethod.GET,
            host = "scores.backend.example",
            path = "/app/users/getBlockedList",
            queryParams = queryParams
        )

        // A successful response whose API status is not OK is reported as a server error
        if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
            // The HTTP call succeeded but the body reports a failure, so the body's error message,
            // if any, becomes the error text.
            result = Result.Error(
                ErrorResponse(
                    Failure.ServerError,
                    result.data.error?.msg,
                    null
                ),
                null
            )
        }
        flowCollector.emit(result)
    } catch (e: Exception) {
        // Any exception thrown while requesting, including from the collector's own emit of the
        // result, is reported as a parsing error carrying the exception.
        flowCollector.emit(
            Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    e.message,
                    e
                ),
                null
            )
        )
        return
    }
}
