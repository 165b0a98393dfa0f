package com.cyvira.chat.selectparticipant.data.repository

import com.cyvira.chat.suggestfriends.data.model.FollowUserRequest
import com.cyvira.chat.suggestfriends.data.model.FollowUserResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Repository for the select-participant screen; each call goes through the shared network handler,
 * so auth and error mapping match other features.
 */
class ChatSelectParticipantRepositoryImpl(private val networkRequestHandler: NetworkRequestHandler) : ChatSelectParticipantRepository {

    /**
     * Emits Loading first, then exactly one final Result; the flow completes after the second
     * emission.
     */
    override fun followUser(userId: String): Flow<Result<FollowUserResponse>> = flow {
        emit(Result.Loading)
        // The request runs on the IO dispatcher, while emissions stay in the collector's context
        // as the flow builder requires.
        var result: Result<FollowUserResponse> = withContext(Dispatchers.IO) {
            followUserRemote(
                headerParams = emptyMap(),
                queryParams = emptyMap(),
                request = FollowUserRequest(userId),
                networkRequestHandler = networkRequestHandler
            )
        }
        // A successful HTTP call can still carry an API-level failure status
        if (result is Result.Success) {
            val response = result.data
            if (response.status != NostraApiStatus.NOSTRA_OK) {
                // Any status other than NOSTRA_OK becomes a ServerError carrying the server's
                // message, which may be null when the body has no error.
                result = Result.Error(ErrorResponse(Failure.ServerError, response.error?.message, null), null)
            }
        }
        emit(result)
    }

}
