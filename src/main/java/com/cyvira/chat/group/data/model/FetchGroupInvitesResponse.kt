/*
 * Pairs a page of group invites with an API status and error.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Omitted keys decode to NOSTRA_OK, null data and a default NostraApiError.
 */
@Serializable
data class FetchGroupInvitesResponse(
    val status: NostraApiStatus? = NostraApiStatus.NOSTRA_OK,
    val data: FetchGroupInvitesData? = null,
    val error: NostraApiError? = NostraApiError()
)
