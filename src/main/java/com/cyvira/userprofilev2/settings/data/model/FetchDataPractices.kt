/*
 * Holds the two personal-information flags, read from snake_case JSON keys.
 */
package com.cyvira.userprofilev2.settings.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the JSON decodes as false, never null.
 */
@Serializable
data class FetchDataPractices(
    @SerialName("personal_info_usage")
    val personalInfoUsage: Boolean = false,
    @SerialName("personal_info_sell")
    val personalInfoSale: Boolean = false
)
