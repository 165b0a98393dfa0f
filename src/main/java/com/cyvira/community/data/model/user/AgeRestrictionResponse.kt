/*
 * Wraps the age-restriction data with an error and a status as one serializable response.
 */
package com.cyvira.community.data.model.user

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Defaults let a body missing any field still decode, and the status then falls back to
 * NOSTRA_UNKNOWN.
 */
@Serializable
data class AgeRestrictionResponse(
    val data: AgeRestrictionData = AgeRestrictionData(),
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
) : BaseModel()
