/*
 * Runs the join-community call as a flow. It emits Loading, performs the request on the IO
 * dispatcher, and then emits exactly one final Result.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.subscribeCommunity.JoinCommunityRequestBody
import com.cyvira.community.data.model.subscribeCommunity.JoinCommunityResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<Result<JoinCommunityResponse>>.collectJoinCommunity(
    repository: CommunityRepositoryImpl,
    communityId: String
) {
    emit(Result.Loading)
    val body = JoinCommunityRequestBody(communityId)
    // Only the network call runs on the IO dispatcher. Both emits stay in the collector's own
    // context.
    val response = withContext(Dispatchers.IO) {
        requestJoinCommunity(
            headers = emptyMap(),
            queryParams = emptyMap(),
            body = body,
            networkRequestHandler = repository.networkRequestHandler
        )
    }
    // An HTTP success alone does not count as success. A 2xx reply whose body status is not
    // NOSTRA_OK becomes a ServerError carrying the body's error message, and an Error from the
    // request passes through unchanged.
    val result = if (response is Result.Success && response.data.status != NostraApiStatus.NOSTRA_OK) {
        Result.Error(
            ErrorResponse(
                Failure.ServerError,
                response.data.error?.message,
                null
            )
        )
    } else {
        response
    }
    emit(result)
}
