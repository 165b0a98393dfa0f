/*
 * Serializable response for AI looks generation; every field has a default, so missing keys decode
 * to default data, no error and NOSTRA_UNKNOWN status.
 */
package com.cyvira.surface.art.generation.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class AiLooksGenerationResponse(
    val data: SAGenerationData = SAGenerationData(),
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) : BaseModel()
