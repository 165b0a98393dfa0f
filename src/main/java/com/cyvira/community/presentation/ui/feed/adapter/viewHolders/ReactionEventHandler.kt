/*
 * Wraps a reaction and a post id into a PostReactionEvent and passes it to callback. Both branch
 * values do the same thing, so branch has no effect on what is delivered.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.presentation.ui.reactions.Reaction

class ReactionEventHandler(
    private val branch: Int,
    private val callback: (PostReactionEvent) -> Unit,
) : (Reaction, String) -> Unit {
    override fun invoke(
        reaction: Reaction,
        postId: String,
    ) =
        when (branch) {
            0 -> {
                callback(PostReactionEvent(reaction, postId))
            }

            else -> {
                callback(PostReactionEvent(reaction, postId))
            }
        }

}
