/*
 * kotlinx.serialization maps JSON strings to these four constants by their names.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.Serializable

/**
 * Kind of a game page media item: a still (or animated) image, a recorded video, a live stream,
 * or a preview clip shown through its thumbnail.
 */
@Serializable
enum class MediaType {
    IMAGE,
    VIDEO,
    LIVE,
    PREVIEW,
}
