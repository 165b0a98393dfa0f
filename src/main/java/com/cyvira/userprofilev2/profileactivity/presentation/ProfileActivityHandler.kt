package com.cyvira.userprofilev2.profileactivity.presentation

/**
 * Receives the post id of a tapped activity row.
 */
fun interface ProfileActivityHandler {
    fun callback(postId: String)
}
