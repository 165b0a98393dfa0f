/*
 * Turns redirection data into a game id, runs the repository's fetch for it in viewModelScope and
 * folds each emitted Result into one GameDetailsState, exposed read-only as state. Each step
 * copies the last state, so a later Loading or Error keeps the page data already loaded.
 * getReviewsBottomSheet reads that same state and returns null until a Success has arrived, or
 * when the page has no RATING_REVIEWS section.
 */
package com.cyvira.play.gamedetails.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.network.Result
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.gamedetails.data.model.GamePageSectionType
import com.cyvira.play.gamedetails.data.model.RatingReviewsData
import com.cyvira.play.gamedetails.data.repository.GameDetailsRepositoryImpl
import com.cyvira.play.gamedetails.presentation.ui.GameDetailsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Loads the game page for the game named in the page's redirection data and keeps it as state.
 */
class GameDetailsViewModel(private val repository: GameDetailsRepositoryImpl) : BaseViewModel() {

    private val mutableState = MutableStateFlow(GameDetailsState(null, false, null))
    val state: StateFlow<GameDetailsState> = mutableState.asStateFlow()

    /**
     * Fetches the details of the game in [redirectionData]: the redirection model's JSON whose
     * data is a JSON object carrying "gameId" (or "game_id"/"id"), or the bare game id.
     */
    fun getGameDetails(redirectionData: String) {
        val gameId = gameIdOf(redirectionData)
        viewModelScope.launch {
            // Every call starts a new collection, and collections from earlier calls keep running
            // and also write to mutableState.
            repository.fetchGameDetails(gameId).collect { result ->
                when (result) {
                    is Result.Loading -> mutableState.update { it.copy(isLoading = true, error = null) }
                    is Result.Error -> mutableState.update { it.copy(isLoading = false, error = result.error) }
                    is Result.Success -> mutableState.update {
                        it.copy(gameDetailData = result.data.data, isLoading = false, error = null)
                    }
                }
            }
        }
    }

    /** Retry from the page's error view. */
    fun loadGameDetails(redirectionData: String) = getGameDetails(redirectionData)

    /** The ratings and reviews section of the loaded page, which the reviews sheet shows. */
    suspend fun getReviewsBottomSheet(): RatingReviewsData? =
        state.value.gameDetailData?.gamePageSections
            ?.firstOrNull { it.type == GamePageSectionType.RATING_REVIEWS }
            ?.data?.ratingsReviewsData

    /**
     * Peels nested JSON down to a game id and falls back to the trimmed input whenever no id can
     * be read, including on parse errors or non-primitive values. For example,
     * {"screenName":"GAME_DETAILS","data":"{\"game_id\":\"42\"}"} recurses into the data string
     * and returns 42, while " 42 " returns 42 without parsing.
     */
    private fun gameIdOf(redirectionData: String): String {
        val trimmed = redirectionData.trim()
        if (!trimmed.startsWith("{")) return trimmed
        return try {
            val json = ObjectSerializer.json.parseToJsonElement(trimmed).jsonObject
            // A redirection model wraps the screen's own data under "data".
            if (json.containsKey("screenName")) {
                return json["data"]?.jsonPrimitive?.content?.let { gameIdOf(it) } ?: trimmed
            }
            // Keys are tried in order, so gameId wins over game_id and id when several are
            // present.
            listOf("gameId", "game_id", "id")
                .firstNotNullOfOrNull { key -> json[key]?.jsonPrimitive?.content }
                ?: trimmed
        } catch (e: Exception) {
            trimmed
        }
    }
}
