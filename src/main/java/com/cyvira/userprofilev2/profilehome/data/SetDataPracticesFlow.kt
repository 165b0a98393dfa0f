/*
 * Wraps the data-practices update in a cold Flow that emits Loading and then exactly one final
 * Result per collection. The two nullable flags are packed into a request body and sent through
 * SetDataPracticesRequestCall on the IO dispatcher, with no extra headers or form parameters and
 * the repository's network request handler. A transport-level Success is turned into a ServerError
 * when the body's own status is not NOSTRA_OK, and any thrown exception becomes a ParsingError.
 */
package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.settings.data.model.FetchDataPracticesResponse
import com.cyvira.userprofilev2.settings.data.model.SetDataPracticesRequest
import com.cyvira.userprofilev2.settings.data.model.SetDataPracticesRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class SetDataPracticesFlow(
    private val dataPracticeFlagOne: Boolean?,
    private val dataPracticeFlagTwo: Boolean?,
    private val repository: ProfileRepositoryImpl
) {

    suspend operator fun invoke(): Flow<Result<FetchDataPracticesResponse>> = flow {
        emit(Result.Loading)

        try {
            var setDataPracticesResponse: Result<FetchDataPracticesResponse> = withContext(
                Dispatchers.IO) {
                SetDataPracticesRequestCall(
                    headers = emptyMap(),
                    formParams = emptyMap(),
                    requestBody = SetDataPracticesRequestBody(
                        SetDataPracticesRequest(
                            dataPracticeFlagOne,
                            dataPracticeFlagTwo
                        )
                    ),
                    requestHandler = repository.networkRequestHandler
                ).invoke()
            }
            // Example: an HTTP 200 whose body status differs from NOSTRA_OK becomes an Error
            // carrying the body's error message, or a null message when the body has no error
            // object.
            if (setDataPracticesResponse is Result.Success &&
                setDataPracticesResponse.data.status != NostraApiStatus.NOSTRA_OK
            ) {
                setDataPracticesResponse = Result.Error(
                    ErrorResponse(
                        Failure.ServerError,
                        setDataPracticesResponse.data.error?.msg
                    )
                )
            }

            emit(setDataPracticesResponse)
        } catch (e: Exception) {
            // Every exception caught here is reported as ParsingError whatever its cause, keeping
            // the exception itself for inspection.
            emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e)))
        }
    }
}
