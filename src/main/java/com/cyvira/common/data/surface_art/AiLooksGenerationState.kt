/*
 * Two states with no serialization annotation, unlike the neighbouring enums.
 */
package com.cyvira.common.data.surface_art

/**
 * Progress of an AI looks generation job, kept in AiLooksPreferences.
 */
enum class AiLooksGenerationState {
    GENERATING,
    GENERATED
}
