/*
 * Serializable game launch settings, where id and gameUrl may be null.
 */
package com.cyvira.common.data.play

import kotlinx.serialization.Serializable

/**
 * isLandscape is nullable but defaults to false.
 */
@Serializable
data class GameConfig (val id: String?, val gameUrl: String?, val isLandscape: Boolean? = false)
