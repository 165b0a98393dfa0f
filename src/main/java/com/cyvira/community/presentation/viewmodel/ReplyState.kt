package com.cyvira.community.presentation.viewmodel

/**
 * Data class representing the state of a reply to a comment.
 *
 * @property commentId The ID of the comment being replied to.
 * @property userName The name of the user being replied to.
 */
data class ReplyState(
    val commentId: String?,
    val userName : String?
)
