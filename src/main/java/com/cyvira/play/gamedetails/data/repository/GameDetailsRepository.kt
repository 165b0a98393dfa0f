package com.cyvira.play.gamedetails.data.repository

/**
 * Declares no members, so callers holding only this type cannot fetch game details.
 */
interface GameDetailsRepository {

}
