package com.cyvira.community.data.model.report

import kotlinx.serialization.Serializable

/**
 * Category of a report reason (`reason_type`).
 */
@Serializable
enum class ReasonType {
    INAPPROPRIATE_CONTENT
}
