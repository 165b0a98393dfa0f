package com.cyvira.community.data.model.report

import kotlinx.serialization.Serializable

/**
 * Kind of content being reported (`content_type`).
 */
@Serializable
enum class ReportContentType {
    POST,
    COMMENT,
    REPLY
}
