/*
 * Sends one leave-community request and reports it to a flow collector. It emits Loading, runs
 * leaveCommunityRequest on the IO dispatcher with the repository's network handler, then emits one
 * final Result. A transport success whose body status is not NOSTRA_OK is turned into a
 * ServerError.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.subscribeCommunity.LeaveCommunityRequestBody
import com.cyvira.community.data.model.subscribeCommunity.LeaveCommunityResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class LeaveCommunityFlow(
    private val communityId: String,
    private val repository: CommunityRepositoryImpl
) {
    suspend operator fun invoke(
        emit: FlowCollector<Result<LeaveCommunityResponse>>
    ) {
        emit.emit(Result.Loading)

        // The blocking network work runs off the caller's dispatcher, and the suspend call resumes
        // here with its result.
        val result = withContext(Dispatchers.IO) {
            leaveCommunityRequest(
                headers = emptyMap(),
                queryParams = emptyMap(),
                body = LeaveCommunityRequestBody(communityId = communityId),
                handler = repository.networkRequestHandler
            )
        }

        // Validate API-level response code
        val finalResult = when (result) {
            is Result.Success -> {
                // A 2xx reply can still report an API-level failure in its body, so its message is
                // taken from the body's error field, or is null when that field is absent.
                if (result.data.status != NostraApiStatus.NOSTRA_OK) {
                    Result.Error(
                        ErrorResponse(
                            failure = Failure.ServerError,
                            message = result.data.error?.message,
                            exception = null),
                        null
                    )
                } else {
                    result
                }
            }
            is Result.Error -> result
            else -> result
        }

        // The final result is emitted only after the request finishes, so collectors always see
        // Loading first.
        emit.emit(finalResult)
    }
}
