/*
 * Exposes blocking and unblocking of a user as cold flows. Each flow POSTs the user id through the
 * shared NetworkRequestHandler. On collection it emits Result.Loading first, then the checked
 * result of the request. A successful HTTP result is checked once more: unless its body status is
 * NOSTRA_OK, it becomes a ServerError Result.Error carrying the body's error message, so callers
 * see server-side rejections the same way as other errors. The two methods differ only in request
 * and response types and path.
 */
package com.cyvira.common.block

import com.cyvira.common.block.model.BlockUserRequest
import com.cyvira.common.block.model.BlockUserResponse
import com.cyvira.common.block.model.UnblockUserRequest
import com.cyvira.common.block.model.UnblockUserResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlockUserRepositoryImpl(
    private val networkRequestHandler: NetworkRequestHandler
) : BlockUserRepository {

    /**
     * Nothing runs until the flow is collected, and each collection sends a new request.
     */
    override fun blockUser(userId: String): Flow<Result<BlockUserResponse>> =
        flow {
            emit(Result.Loading)
            val body = BlockUserRequest(userId)
            val headers = emptyMap<String, String>()
            val queryParams = emptyMap<String, String>()
            val result = networkRequestHandler.request<BlockUserResponse>(
                method = HttpMethod.POST,
                host = "api.example",
                path = "/app/users/block",
                body = body,
                headers = headers,
                queryParams = queryParams
            )

            // Non-Success results, such as an Error from the handler, pass through unchanged.
            val flow = when (result) {
                is Result.Success -> {
                    val data = result.data

                    // Enforce API status == NOSTRA_OK: reclassify as error
                    if (data.status != NostraApiStatus.NOSTRA_OK) {
                        // Null when the body carries no error, so the ErrorResponse message can be
                        // null.
                        val gwError = data.error?.message
                        val errorResponse = ErrorResponse(
                            failure = com.cyvira.network.Failure.ServerError,
                            message = gwError,
                            exception = null
                        )
                        // Example: a Success whose body status is anything but NOSTRA_OK becomes
                        // this Error, and the body is not kept.
                        Result.Error<BlockUserResponse>(errorResponse)
                    } else {
                        result
                    }

                }
                else -> result
            }
            // Second and last emission, after Loading.
            emit(flow)

        }

    /**
     * Same steps as blockUser, with UnblockUserRequest and the unblock path.
     */
    override fun unblockUser(userId: String): Flow<Result<UnblockUserResponse>> =
        flow {
            emit(Result.Loading)
            val body = UnblockUserRequest(userId)
            val headers = emptyMap<String, String>()
            val queryParams = emptyMap<String, String>()
            val result = networkRequestHandler.request<UnblockUserResponse>(
                method = HttpMethod.POST,
                host = "api.example",
                path = "/app/users/unblock",
                body = body,
                headers = headers,
                queryParams = queryParams
            )

            val flow = when (result) {
                is Result.Success -> {
                    val data = result.data

                    // Enforce API status == NOSTRA_OK: reclassify as error
                    if (data.status != NostraApiStatus.NOSTRA_OK) {
                        val gwError = data.error?.message
                        val errorResponse = ErrorResponse(
                            failure = com.cyvira.network.Failure.ServerError,
                            message = gwError,
                            exception = null
                        )
                        Result.Error<UnblockUserResponse>(errorResponse)
                    } else {
                        result
                    }

                }
                else -> result
            }
            // Follows the Loading emission with the checked result.
            emit(flow)

        }
}
