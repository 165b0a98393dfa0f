/*
 * Turns the overview fetch into flow emissions: Loading first, then exactly one final Result. The
 * fetch runs on Dispatchers.IO. A Success whose payload status is not NOSTRA_OK is rewritten as a
 * ServerError that carries the payload's error message, which may be null.
 */
package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profileinfo.data.ProfileInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Result<ProfileInfoResponse>>.collectProfileInfo(repository: ProfileRepositoryImpl) {
    emit(Result.Loading)
    try {
        var result = withContext(Dispatchers.IO) {
            repository.networkRequestHandler.fetchOverview(emptyMap(), emptyMap())
        }

        if (result is Result.Success) {
            if (result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(ErrorResponse(Failure.ServerError, result.data.error?.msg, null), null)
            }
        }
        emit(result)
    } catch (e: Exception) {
        // Exceptions from the fetch are emitted as ParsingError, so collectors receive an Error
        // value instead of an exception.
        emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
    }
}
