package com.cyvira.play.gamedetails.data.repository

import com.cyvira.network.Result
import com.cyvira.play.gamedetails.data.model.GameDetailsResponse
import kotlinx.coroutines.flow.Flow

/**
 * Game page backend: GET api/v2/games/game-details for one game.
 */
interface GameDetailsRepository {
    fun fetchGameDetails(gameId: String): Flow<Result<GameDetailsResponse>>
}
