package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.community.data.model.feed.FollowUserRequest
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.profileinfo.data.FollowUserResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Emits Loading first, then exactly one terminal result; collectors should expect two emissions
 * per follow call.
 */
fun ProfileRepositoryImpl.followUser(userId: String): Flow<Result<FollowUserResponse>> = flow {
    emit(Result.Loading)
    val request = FollowUserRequest(userId)
        val finalResult = withContext(Dispatchers.IO) {
            followUserRequest(networkRequestHandler, request)
        }
        emit(
            when (finalResult) {
                is Result.Success -> {
                    val response = finalResult.data
                    // A 2xx reply can still report failure in its body, so only NOSTRA_OK passes
                    // through as Success.
                    if (response.status == NostraApiStatus.NOSTRA_OK) {
                        finalResult
                    } else {
                        // Body-level failure becomes a ServerError carrying the server's message,
                        // which may be null.
                        Result.Error(ErrorResponse(Failure.ServerError, response.error?.message, null))
                    }
                }

                else -> finalResult
            }
        )
    }
