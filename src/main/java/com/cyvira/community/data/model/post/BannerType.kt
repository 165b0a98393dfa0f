/*
 * Holds the single constant NONE, which payloads must spell exactly to decode.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.Serializable

/**
 * What a banner card promotes.
 */
@Serializable
enum class BannerType {
    NONE
}
