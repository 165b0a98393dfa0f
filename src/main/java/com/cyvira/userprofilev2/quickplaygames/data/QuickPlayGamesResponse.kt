/*
 * Serializable response envelope that holds quick play games grouped in lists under string keys.
 */
package com.cyvira.userprofilev2.quickplaygames.data

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload with no data, error or status still decodes.
 */
@Serializable
data class QuickPlayGamesResponse(
    val data: Map<String, List<QuickPlayGame>>? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) : BaseModel()
