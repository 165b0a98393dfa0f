/*
 * Snapshot of the quick-play screen: games grouped by string key, a loading flag and the last
 * error; every field is nullable.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation.viewmodel

import com.cyvira.network.ErrorResponse
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGame

data class QuickPlayGamesState(
    val quickPlayGameData: Map<String, List<QuickPlayGame>>?,
    val loading: Boolean?,
    val error: ErrorResponse?
)
