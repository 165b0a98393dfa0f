package com.cyvira.community.data.model.report

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/*
    This is the data class returned as the response
    of the `report content` API call.
* */
@Serializable
data class ReportContentResponse(
    val data: ReportContentResponseData?=null,
    val error: NostraApiError? = null,
    val status: NostraApiStatus? = NostraApiStatus.NOSTRA_UNKNOWN
)
