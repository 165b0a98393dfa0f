/*
 * A storage contract for the AI looks state, so callers depend on this interface rather than on a
 * concrete store. LoginPreference implements it.
 */
package com.cyvira.common.sharedPreferences

import com.cyvira.common.data.surface_art.AiLooksGenerationState

/**
 * Persisted state of the latest AI looks generation job.
 */
interface AiLooksPreferences {
    fun getState(): AiLooksGenerationState?
    fun setState(state: AiLooksGenerationState?)
}
