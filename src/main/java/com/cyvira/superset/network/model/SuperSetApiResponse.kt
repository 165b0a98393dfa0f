/*
 * Serializable response body holding an optional apiSuccess JSON object, which is null when the
 * key is absent.
 */
package com.cyvira.superset.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonObject

@kotlinx.serialization.Serializable
data class SuperSetApiResponse(

    @SerialName("apiSuccess")
    val apiSuccess: JsonObject? = null,

)
