package com.cyvira.community.util

/**
 * A configured comment reaction: codeValue1 is the reaction type or configuration it belongs to,
 * codeValue2 the reaction code shown for it.
 */
data class CommentReactionsByBusinesstype(
    val codeValue1: String? = null,
    val codeValue2: String = ""
)
