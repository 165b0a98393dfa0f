/*
 * Carries an age and a region to send when updating a user.
 */
package com.cyvira.community.data.model.user

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Age and region have no default and must be given; the policy flag defaults to null.
 */
@Serializable
data class UpdateUserAgeRequest(
    val age: Int,
    val region: String,
    @SerialName("is_data_policy_accepted")
    val isDataPolicyAccepted: Boolean? = null
) : BaseModel()
