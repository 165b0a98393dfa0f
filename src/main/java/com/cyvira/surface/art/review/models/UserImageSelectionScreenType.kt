/*
 * Serializable enum; each source is encoded by its constant name.
 */
package com.cyvira.surface.art.review.models

import kotlinx.serialization.Serializable

/**
 * Where the reviewed photo came from: the selfie camera or the gallery.
 */
@Serializable
enum class UserImageSelectionScreenType {
    SELFIE,
    GALLERY
}
