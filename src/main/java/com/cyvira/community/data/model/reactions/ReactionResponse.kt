/*
 * Holds the reply to a reaction call, decoded with kotlinx.serialization, with defaults for absent
 * fields.
 */
package com.cyvira.community.data.model.reactions

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * A reply without status decodes as NOSTRA_OK, and a missing error becomes a new NostraApiError
 * rather than null.
 */
@Serializable
data class ReactionResponse(
    val data: ReactionData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_OK
)
