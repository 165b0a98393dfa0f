/*
 * Declares the response status values, which are matched in JSON by their exact constant names.
 */
package com.cyvira.network

import kotlinx.serialization.Serializable

/**
 * The `status` field of every backend response; an unknown or absent value decodes as
 * NOSTRA_UNKNOWN (the JSON configuration coerces input values).
 */
@Serializable
enum class NostraApiStatus {
    NOSTRA_OK,
    NOSTRA_UNKNOWN
}
