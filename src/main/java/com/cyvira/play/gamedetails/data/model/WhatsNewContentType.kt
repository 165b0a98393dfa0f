/*
 * kotlinx.serialization reads these two tags from JSON by constant name.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.Serializable

/** Tag of a "what's new" card: already out, or coming soon. */
@Serializable
enum class WhatsNewContentType {
    NEW,
    UPCOMING,
}
