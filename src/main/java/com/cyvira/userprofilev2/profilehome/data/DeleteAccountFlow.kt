/*
 * Emits the delete-account outcome into a flow: Loading first, then one final Result. The request
 * runs on the IO dispatcher. A Success whose body status is not NOSTRA_OK becomes a ServerError
 * carrying the body's error message. Any exception becomes a ParsingError.
 */
package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.settings.data.model.FetchDeleteAccountResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Result<FetchDeleteAccountResponse>>.deleteAccountFlow(
    repository: ProfileRepositoryImpl
) {
    emit(Result.Loading)
    try {
        val result = withContext(Dispatchers.IO) {
            deleteAccountRequest(
                headers = emptyMap(),
                queryParams = emptyMap(),
                networkRequestHandler = repository.networkRequestHandler
            )
        }
        // HTTP success alone is not enough here: the body's own status must also be OK, or
        // collectors would see a refused deletion as Success.
        val validatedResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
            Result.Error(ErrorResponse(Failure.ServerError, result.data.error?.msg, null), null)
        } else {
            result
        }
        emit(validatedResult)
    } catch (e: Exception) {
        emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
    }
}
