/*
 * Serializable envelope for a reactions-count API reply.
 */
package com.cyvira.community.data.model.reactions

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to defaults: null data, a default error object rather than null, and
 * unknown status.
 */
@Serializable
data class ReactionsCountResponse(
    val data: ReactionsCountData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
) {

}
