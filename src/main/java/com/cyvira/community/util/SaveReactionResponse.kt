package com.cyvira.community.util

/**
 * Body of a save-reaction response: the reactions now on the item.
 */
data class SaveReactionResponse(
    val reactions: List<Reaction>? = null
)
