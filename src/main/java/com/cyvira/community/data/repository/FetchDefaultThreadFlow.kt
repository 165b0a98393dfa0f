/*
 * Builds the query parameters for a default-thread lookup and reports progress to the given flow
 * collector: first Loading, then one Success or Error. The request runs on the IO dispatcher
 * through fetchDefaultThreadRequest. A transport-level Success whose body status is not NOSTRA_OK
 * is turned into a ServerError, and any exception thrown in the try block is emitted as a
 * ParsingError instead of being propagated.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.create.data.model.FetchDefaultThreadFeature
import com.cyvira.community.create.data.model.FetchDefaultThreadResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun CommunityRepositoryImpl.fetchDefaultThreadFlow(
    responseFlow: FlowCollector<Result<FetchDefaultThreadResponse>>,
    communityId: String?,
    groupId: String?,
    threadId: String?,
    feature: FetchDefaultThreadFeature,
) {
    responseFlow.emit(Result.Loading)

    try {
        val params = mutableMapOf<String, String>()
        // A null id is left out of the map rather than sent empty, while feature is always sent as
        // the enum constant's name.
        communityId?.let { params["community_id"] = it }
        groupId?.let { params["group_id"] = it }
        threadId?.let { params["thread_id"] = it }
        params["feature"] = feature.name

        val response = withContext(Dispatchers.IO) {
            fetchDefaultThreadRequest(networkRequestHandler, emptyMap(),params)
        }

        // Example: HTTP 200 whose body status is not NOSTRA_OK, with error.msg "x", becomes
        // Error(ServerError, "x"); errors pass through unchanged.
        val final = if (response is Result.Success && response.data.status != NostraApiStatus.NOSTRA_OK) {
            Result.Error(
                error = ErrorResponse(
                    failure = Failure.ServerError,
                    message = response.data.error?.msg,
                    exception = null
                ),
                null
            )
        } else response

        responseFlow.emit(final)

    } catch (ex: Exception) {
        responseFlow.emit(
            Result.Error(
                error = ErrorResponse(
                    failure = Failure.ParsingError,
                    message = ex.message,
                    exception = ex
                ),
                null
            )
        )
    }
}
