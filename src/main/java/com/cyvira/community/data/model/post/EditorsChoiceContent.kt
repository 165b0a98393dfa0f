/*
 * Holds editor's choice content read from snake_case keys: a background image URL, the
 * EditorsChoiceItem entries and the call-to-action text.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditorsChoiceContent(
    @SerialName("bg_image_url")
    val bgImageUrl: String? = null,
    @SerialName("editors_choice_items")
    val editorsChoiceItems : List<EditorsChoiceItem> = emptyList(),
    @SerialName("cta_text")
    val ctaText: String? = null
)
