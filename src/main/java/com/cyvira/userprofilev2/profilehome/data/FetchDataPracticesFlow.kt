package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.settings.data.model.FetchDataPracticesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Emits Loading first, then exactly one terminal Result: success, mapped error, or a ParsingError
 * for anything thrown.
 */
internal suspend fun FlowCollector<Result<FetchDataPracticesResponse>>.fetchDataPracticesFlow(repository: ProfileRepositoryImpl) {
        emit(Result.Loading)

        try {
            val handler: NetworkRequestHandler = repository.networkRequestHandler

            // The request runs on the IO dispatcher.
            var result = withContext<Result<FetchDataPracticesResponse>>(Dispatchers.IO) {
                handler.request<FetchDataPracticesResponse>(
                    method = HttpMethod.GET,
                    host = "connect-api.example",
                    path = "api/v2/user/data-practices",
                    headers = emptyMap(),
                    queryParams = emptyMap()
                )
            }

            // A 2xx response whose body status is not NOSTRA_OK is still an error; the server's
            // error message, if any, becomes the ServerError message.
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(
                    ErrorResponse(
                        Failure.ServerError,
                        result.data.error?.msg,
                        null
                    ),
                    null
                )
            }

            emit(result)
        } catch (e: Exception) {
            // Exceptions escaping the request block, including from the status check above, are
            // all reported as ParsingError with the exception's message.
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
