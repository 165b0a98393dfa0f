package com.cyvira.surface.art.commons.data.repository

/**
 * Declares no members, so implementers need not provide any methods.
 */
interface AiLooksRepository
