/*
 * Holds a user's age-restriction state as decoded from JSON, with snake_case keys mapped onto the
 * Kotlin property names.
 */
package com.cyvira.community.data.model.user

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode as unrestricted, with a null age, timestamp,
 * region and policy flag.
 */
@Serializable
data class AgeRestrictionData(
    @SerialName("age_restricted")
    val isAgeRestricted: Boolean = false,
    val age: Int? = null,
    @SerialName("cool_off_timestamp")
    val coolOffTimestamp: Long? = null,
    val region: String? = null,
    @SerialName("is_data_policy_accepted")
    val isDataPolicyAccepted: Boolean? = null
) : BaseModel()
