/*
 * Wraps the conversation lookup reply; a missing data, error or status key decodes to the default
 * below instead of failing.
 */
package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * A missing status becomes NOSTRA_UNKNOWN and a missing error becomes a default NostraApiError
 * rather than null.
 */
@Serializable
data class FindConversationDetailsResponse(
    val data: FindConversationDetailsData = FindConversationDetailsData(),
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
