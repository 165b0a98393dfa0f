/*
 * Pairs a media item with a tag, which defaults to NEW when absent.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WhatsNewContentData(
    val tag: WhatsNewContentType = WhatsNewContentType.NEW,
    val media: Media = Media()
)
