/*
 * Decoded from JSON by constant name; cards default to EVENT.
 */
package com.cyvira.play.gamedetails.data.model

import kotlinx.serialization.Serializable

/** Kind of an events/offers card; anything but EVENT is shown as an offer. */
@Serializable
enum class EventType {
    EVENT,
    OFFER,
}
