/*
 * Serializable year, month and day triple; each field defaults to zero when absent.
 */
package com.cyvira.common.data.compliance

import kotlinx.serialization.Serializable

@Serializable
data class Date(val year: Int = 0, val month: Int = 0, val day: Int = 0)
