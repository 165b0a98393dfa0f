/*
 * Emits a loading state into a flow, then the outcome of the public profile request. The network
 * call runs on the IO dispatcher. A successful HTTP result whose body status is not the OK value
 * becomes a server error carrying the body's error message. Any exception thrown along the way is
 * emitted as a parsing error with its message.
 */
package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profileinfo.data.ProfileInfoResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<ProfileInfoResponse>>.emitPublicProfileDetails(
    networkRequestHandler: NetworkRequestHandler,
    profileUserId: String
) {
    // Loading is emitted before any work, so collectors see progress even when the request fails.
    emit(Result.Loading)
    try {
        val result = withContext(Dispatchers.IO) {
            requestPublicProfileDetails(
                networkRequestHandler = networkRequestHandler,
                headers = emptyMap(),
                queryParams = linkedMapOf(
                    "profileUserId" to profileUserId
                )
            )
        }
        val normalized = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
            Result.Error(ErrorResponse(Failure.ServerError, result.data.error?.msg))
        } else {
            result
        }
        emit(normalized)
    } catch (e: Exception) {
        emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e)))
    }
}
