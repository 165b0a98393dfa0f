/*
 * Carries the outcome of a reaction, decoded by kotlinx.serialization with snake_case JSON keys
 * mapped onto properties.
 */
package com.cyvira.community.data.model.reactions

import com.cyvira.community.presentation.ui.reactions.Reaction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to defaults: unsuccessful, NOSTRA_LIKE, an empty count string.
 */
@Serializable
data class ReactionData(
    @SerialName("success")
    val isSuccessful: Boolean = false,
    @SerialName("reaction_type")
    val reactionType: Reaction = Reaction.NOSTRA_LIKE,
    @SerialName("total_reactions_count")
    val totalCount: String = "",
    @SerialName("reaction_added")
    val reactionAdded: Boolean = false,
)
