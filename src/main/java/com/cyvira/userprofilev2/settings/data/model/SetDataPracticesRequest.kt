/*
 * Carries the two personal-information flags sent to set data practices.
 */
package com.cyvira.userprofilev2.settings.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both flags default to null, so a request may set just one; by default kotlinx encoding leaves
 * out fields still at their default.
 */
@Serializable
data class SetDataPracticesRequest(
    @SerialName("personal_info_usage")
    val personalInfoUsage: Boolean? = null,
    @SerialName("personal_info_sell")
    val personalInfoSale: Boolean? = null
)
