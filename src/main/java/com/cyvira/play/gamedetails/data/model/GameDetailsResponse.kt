/*
 * Models the response envelope of optional payload, error object and status, decoded from JSON.
 */
package com.cyvira.play.gamedetails.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If keys are absent, data is null, error is a default NostraApiError and status is
 * NOSTRA_UNKNOWN.
 */
@Serializable
data class GameDetailsResponse(
    @SerialName("data") val data : GameDetailsData? = null,
    @SerialName("error") val error : NostraApiError? = NostraApiError(),
    @SerialName("status") val status : NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
): BaseModel()
