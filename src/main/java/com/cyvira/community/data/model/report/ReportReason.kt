package com.cyvira.community.data.model.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
    ReportReason data class describes a reason for reporting content.
* */
@Serializable
data class ReportReason(
    @SerialName("reason_id")
    val reasonId: Int? = 1,
    @SerialName("reason_type")
    val reasonType: ReasonType? = ReasonType.INAPPROPRIATE_CONTENT,
    @SerialName("reason_description")
    val reasonDescription: String? = ""
)
