/*
 * Seven sources, serialized by constant name; renaming one changes the text other screens read
 * when decoding it.
 */
package com.cyvira.common.data.surface_art

import kotlinx.serialization.Serializable

/**
 * Where an AI looks creation was started from; passed between screens by name.
 */
@Serializable
enum class AiLooksCreationSource {
    PROFILE,
    COVER_PHOTO,
    AI_LOOK,
    SELECT_AI_LOOK,
    USER_POST,
    PROMOTIONAL_BANNER,
    PROMOTIONAL_POST
}
