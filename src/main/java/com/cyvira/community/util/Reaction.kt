package com.cyvira.community.util

/**
 * One reaction on a comment as the reaction service returns it: who reacted.
 */
data class Reaction(
    val reactedBy: ReactedBy? = null
)

/**
 * The user behind a [Reaction].
 */
data class ReactedBy(
    val id: String? = null
)
