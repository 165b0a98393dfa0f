/*
 * Single callback through which the generation screen reports completion to its host.
 */
package com.cyvira.surface.art.generation

/**
 * Implemented by the host of the generation screen; told when the user is done with the new looks.
 */
interface AiLooksCreationFragmentListener {
    fun completedAiLooksGeneration()
}
