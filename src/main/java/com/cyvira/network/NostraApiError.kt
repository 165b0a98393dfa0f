package com.cyvira.network

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to defaults; code -1 means error_code was absent.
 */
@Serializable
data class NostraApiError(
    @SerialName("error_code")
    val code: Int = -1,

    @SerialName("error_data")
    @Contextual
    val data: Any? = null,

    @SerialName("error_msg")
    val msg: String? = null
) {
    /** The server's error text ([msg]), the name most callers read. */
    val message: String?
        get() = msg
}
