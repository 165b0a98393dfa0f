/*
 * Holds policy and help link strings decoded with kotlinx.serialization, mapping snake_case JSON
 * keys onto the properties; eula keeps its own property name as its key.
 */
package com.cyvira.common.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NostraPolicyUrl(
    @SerialName(value = "terms_and_conditions")
    val tncUrl: String,
    val eula: String,
    @SerialName(value = "privacy_policy")
    val privacyPolicyUrl: String,
    @SerialName(value = "content_policy")
    val contentPolicy: String,
    @SerialName(value = "content_creator_guidelines")
    val contentCreatorGuideLine: String,
    @SerialName(value = "help_and_feedback")
    val helpAndFeedbackUrl: String,
)
