package com.cyvira.play.gamedetails.data.model

/**
 * Event emitted when a game item is clicked.
 *
 * @property game The clicked game
 */
data class GameItemClick(val game: GameData) : GameDetailEvent
