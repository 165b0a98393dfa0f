/*
 * The activity closes itself on SUCCESS and shows an error toast on ERROR.
 */
package com.cyvira.community.create.data.model

/**
 * Progress of creating a post from AI looks.
 */
enum class SurfaceArtPostCreationState {
    NONE,
    IN_PROGRESS,
    SUCCESS,
    ERROR
}
