/*
 * Decodes a feed response holding a group's top threads; every field has a default, so missing
 * JSON keys decode without failing.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class GroupWithTopThreadsResponse(
    val data: GroupWithTopThreadsData = GroupWithTopThreadsData(),
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
)
