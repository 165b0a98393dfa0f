package com.cyvira.community.data.model.report

import kotlinx.serialization.Serializable

/*
    Payload of the report content response: whether the report succeeded and a message.
*/
@Serializable
data class ReportContentResponseData(
    val success:Boolean? = true,
    val message: String?= ""
)
