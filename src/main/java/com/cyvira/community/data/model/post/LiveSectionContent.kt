/*
 * Describes a post's live section: optional title and call-to-action text, plus its stream items.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing live_section_items key decodes as an empty list, never null.
 */
@Serializable
data class LiveSectionContent(
    @SerialName("live_section_title")
    val liveSectionTitle: String? = null,
    @SerialName("live_section_cta")
    val liveSectionCta: String? = null,
    @SerialName("live_section_items")
    val liveSectionItems: List<LiveSectionItem> = emptyList()
)
