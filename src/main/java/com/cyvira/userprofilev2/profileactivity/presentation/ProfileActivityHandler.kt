/*
 * A function object that passes each post id unchanged to the wrapped callback.
 */
package com.cyvira.userprofilev2.profileactivity.presentation

/**
 * Receives the post id of a tapped activity row and hands it to [callback].
 */
class ProfileActivityHandler(val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(postId: String) = callback(postId)
}
