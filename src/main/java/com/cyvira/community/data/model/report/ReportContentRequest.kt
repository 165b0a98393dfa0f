package com.cyvira.community.data.model.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
    ReportContentRequest data class is used as the request body in the `report content`
    API call to make a report.
    This class holds the fields needed for the report post API call.
* */
@Serializable
data class ReportContentRequest(
    @SerialName("content_type")
    val contentType: ReportContentType,
    @SerialName("content_id")
    val contentId : String,
    @SerialName("community_id")
    val communityId : String,
    @SerialName("reason_id")
    val reasonId : Int
)
