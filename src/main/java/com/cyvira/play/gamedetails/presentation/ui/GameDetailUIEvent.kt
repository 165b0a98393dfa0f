package com.cyvira.play.gamedetails.presentation.ui

import com.cyvira.play.gamedetails.data.model.GameData
import com.cyvira.play.gamedetails.data.model.GameDetailEvent

/** Events raised by the game page's own widgets. */
sealed interface GameDetailUIEvent : GameDetailEvent {
    /** A game card of the similar games or more-games-by-studio sections was tapped. */
    data class OnSimilarGameCardClick(val game: GameData) : GameDetailUIEvent
}
