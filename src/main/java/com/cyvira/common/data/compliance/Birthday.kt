/*
 * Serializable wrapper holding an optional Date, which defaults to null.
 */
package com.cyvira.common.data.compliance

import kotlinx.serialization.Serializable

@Serializable
data class Birthday(val date: Date? = null)
