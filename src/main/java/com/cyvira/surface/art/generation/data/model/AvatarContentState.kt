/*
 * Screen state read by the generation page to choose its content.
 */
package com.cyvira.surface.art.generation.data.model

/**
 * What the generation screen shows: the progress countdown, the finished looks, or an error.
 */
enum class AvatarContentState {
    GENERATING_LOOKS,
    SUCCESS,
    ERROR
}
