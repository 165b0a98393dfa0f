/*
 * Serialized by name; its PROFILE is unrelated to AiLooksCreationSource.PROFILE.
 */
package com.cyvira.common.data.surface_art

import kotlinx.serialization.Serializable

/** Which screen opened the full-screen AI looks viewer. */
@Serializable
enum class AiLooksFullScreenSource {
    PROFILE,
    AI_LOOKS_GENERATION
}
