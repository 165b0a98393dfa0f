/*
 * Adapts three remote calls to the repository interface: two paged GET fetches that run on the IO
 * dispatcher and return one Result, and a follow action exposed as a cold Flow. Each method passes
 * the shared NetworkRequestHandler to a top-level request function in this package. That function
 * does the HTTP work and maps failures into Result.Error.
 */
package com.cyvira.chat.selectparticipant.data.repository

import com.cyvira.chat.suggestfriends.data.model.FollowUserRequest
import com.cyvira.chat.suggestfriends.data.model.FollowUserResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.chat.selectparticipant.data.model.ChatSelectParticipantsResponse
import com.cyvira.chat.suggestfriends.data.model.ChatSuggestedFriendsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ChatSelectParticipantRepositoryImpl(private val networkRequestHandler: NetworkRequestHandler) : ChatSelectParticipantRepository {

    /** One page (10) of the friends the current user can chat with. */
    override suspend fun fetchChatParticipants(page: Int): Result<ChatSelectParticipantsResponse> =
        withContext(Dispatchers.IO) {
            // The package-qualified name picks the top-level request function rather than this
            // member of the same name. Page 3 sends page_no=3 and then page_size=10, because
            // linkedMapOf keeps insertion order.
            com.cyvira.chat.selectparticipant.data.repository.fetchChatParticipants(
                headerParams = emptyMap(),
                queryParams = linkedMapOf("page_no" to page.toString(), "page_size" to PAGE_SIZE),
                networkRequestHandler = networkRequestHandler
            )
        }

    /** One page (10) of the users suggested to befriend. */
    override suspend fun fetchSuggestedFriends(page: Int): Result<ChatSuggestedFriendsResponse> =
        withContext(Dispatchers.IO) {
            // Same pattern as fetchChatParticipants: the qualified name selects the top-level
            // function, and the page size is fixed at 10.
            com.cyvira.chat.selectparticipant.data.repository.fetchSuggestedFriends(
                headerParams = emptyMap(),
                queryParams = linkedMapOf("page_no" to page.toString(), "page_size" to PAGE_SIZE),
                networkRequestHandler = networkRequestHandler
            )
        }


    /**
     * Cold flow: each collection sends a new follow request, emits Loading first and then exactly
     * one final Result.
     */
    override fun followUser(userId: String): Flow<Result<FollowUserResponse>> = flow {
        emit(Result.Loading)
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
                // An HTTP success becomes a ServerError here. Its message is null when the body
                // carries no error object.
                result = Result.Error(ErrorResponse(Failure.ServerError, response.error?.message, null), null)
            }
        }
        emit(result)
    }


    companion object {
        private const val PAGE_SIZE = "10"
    }
}
