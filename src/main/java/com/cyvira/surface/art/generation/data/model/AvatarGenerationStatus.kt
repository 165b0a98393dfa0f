/*
 * Serializable enum, so each constant is encoded by its exact name.
 */
package com.cyvira.surface.art.generation.data.model

import kotlinx.serialization.Serializable

/**
 * Status of a generation job as the backend reports it.
 */
@Serializable
enum class AvatarGenerationStatus {
    PENDING,
    COMPLETED,
    FAILED
}
