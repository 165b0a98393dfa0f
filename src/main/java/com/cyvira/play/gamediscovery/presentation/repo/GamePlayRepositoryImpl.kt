package com.cyvira.play.gamediscovery.presentation.repo

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.play.gamediscovery.presentation.repo.models.GamePlayResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GamePlayRepositoryImpl : GamePlayRepository {
    /**
     * Must be assigned before the flow is collected, or collection throws instead of emitting
     * data.
     */
    lateinit var requestHandler: NetworkRequestHandler

    fun getPlayTabData() : Flow<Result<GamePlayResponse>> = flow {
        // Collectors always see Loading first, before any request starts.
        emit(Result.Loading)
        try {
            val response = requestHandler.request<GamePlayResponse>(
                method = HttpMethod.GET,
                host = "connect-api.gamehub.example",
                path = "api/v2/play-tab",
                queryParams = mapOf()
            )

            // Anything other than a success carrying a play tab url is reported as a server error
            emit(
                if (response is Result.Success && !response.data.data?.playTabUrl.isNullOrBlank()) {
                    response
                } else {
                    // A success whose url is null or blank is treated as failure too.
                    Result.Error(ErrorResponse(Failure.ServerError, "Something went wrong!", null), null)
                }
            )
        } catch (e: Exception) {
            // Any thrown exception, network or otherwise, is reported as a parsing error.
            emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
        }
    }

}
