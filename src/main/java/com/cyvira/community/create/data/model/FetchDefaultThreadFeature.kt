/*
 * Serializable values naming the requesting screen; only these three can be sent.
 */
package com.cyvira.community.create.data.model

import kotlinx.serialization.Serializable

/**
 * Which screen asks for a default thread (`feature` query parameter): plain posts, AI-avatar posts
 * or discussions.
 */
@Serializable
enum class FetchDefaultThreadFeature {
    NONE,
    AI_AVATAR,
    DISCUSSIONS
}
