/*
 * Fetches one game's details as a cold flow that emits Loading and then a Success or an Error. A
 * request that succeeds but whose payload status is not OK becomes a ServerError carrying the
 * payload's error message. Any exception thrown during the request becomes a ParsingError.
 */
package com.cyvira.play.gamedetails.data.repository

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.play.gamedetails.data.model.GameDetailsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GameDetailsRepositoryImpl(private val networkRequestHandler: NetworkRequestHandler) : GameDetailsRepository {

    override fun fetchGameDetails(gameId: String): Flow<Result<GameDetailsResponse>> = flow {
        // Loading comes before the request. Each new collection re-runs the whole block, so every
        // collector sees Loading first.
        emit(Result.Loading)

        val queryParams = LinkedHashMap<String, String>()
        queryParams["gameId"] = gameId

        try {
            val result = networkRequestHandler.request<GameDetailsResponse>(
                method = HttpMethod.GET,
                host = "connect-api.example",
                path = "api/v2/games/game-details",
                queryParams = queryParams,
                headers = emptyMap(),
            )
            // A successful HTTP response can still carry a non-OK API status
            val finalResult = if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                // The message is null when the payload has no error object.
                Result.Error(
                    error = ErrorResponse(Failure.ServerError, result.data.error?.msg, null),
                )
            } else {
                result
            }
            emit(finalResult)
        } catch (e: Exception) {
            // Every exception caught here is reported as a ParsingError, with the exception kept
            // as the cause.
            emit(
                Result.Error(
                    error = ErrorResponse(Failure.ParsingError, e.message, e),
                ),
            )
        }
    }


}
