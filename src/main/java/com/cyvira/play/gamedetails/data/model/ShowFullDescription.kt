/*
 * Game detail event that carries the full description text as a non-null string.
 */
package com.cyvira.play.gamedetails.data.model

data class ShowFullDescription(val description: String) : GameDetailEvent
