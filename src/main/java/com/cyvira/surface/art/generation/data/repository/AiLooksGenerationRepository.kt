package com.cyvira.surface.art.generation.data.repository

/**
 * Marker interface with no members; the factory takes the concrete implementation rather than this
 * type.
 */
interface AiLooksGenerationRepository
