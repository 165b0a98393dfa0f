/*
 * Wraps the user_data_practices object as a FetchDataPractices value.
 */
package com.cyvira.userprofilev2.settings.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No default, so JSON lacking that key fails to decode.
 */
@Serializable
data class DataPractices(
    @SerialName("user_data_practices")
    val userDataPractices: FetchDataPractices
): BaseModel()
