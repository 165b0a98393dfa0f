/*
 * Forwards one untyped argument to a callback, with a case index fixed at construction deciding
 * how the argument is cast or converted first. Indexes 0–2 and 4–8 pass the argument on after a
 * type check. Index 9 sends back a reaction constant, and every other index turns a menu item into
 * a post action.
 */
package com.cyvira.community.create.presentation.components

import com.cyvira.community.data.model.feed.DiscussionItemCLick
import com.cyvira.community.data.model.post.NostraMenuItem
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.community.presentation.ui.reactions.Reaction

/**
 * The case index never changes after construction, so an instance always takes the same branch. A
 * null or wrongly typed argument makes the cast throw before the callback runs.
 */
class ActionDispatchLambda(private val caseIndex: Int, private val callback: (Any?) -> Unit) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> callback(p1 as CreatePostAction)
            1 -> callback(p1 as CreatePostAction)
            2 -> callback(p1 as CreatePostAction)
            // Only case 3 wraps the string, in DiscussionItemCLick, instead of passing it through
            // unchanged.
            3 -> callback(DiscussionItemCLick(p1 as String))
            4 -> callback(p1 as String)
            5 -> callback(p1 as String)
            6 -> callback(p1 as String)
            7 -> callback(p1 as String)
            8 -> callback(p1 as String)
            // Reaction ordinals above 3 reach the else branch and throw
            // NoWhenBranchMatchedException.
            9 -> {
                // Reactions are forwarded by their position in the enum
                when ((p1 as Reaction).ordinal) {
                    0 -> callback(Reaction.NOSTRA_LIKE)
                    1 -> callback(Reaction.NOSTRA_OG)
                    2 -> callback(Reaction.NOSTRA_BUFF)
                    3 -> callback(Reaction.NOSTRA_OP)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Menu items map to post actions by their position in the enum
                when ((p1 as NostraMenuItem).ordinal) {
                    0 -> callback(PostUserAction.SAVE_POST)
                    1 -> callback(PostUserAction.NOT_INTERESTED)
                    2 -> callback(PostUserAction.EDIT_POST)
                    3 -> callback(PostUserAction.DELETE_POST)
                    4 -> callback(PostUserAction.REPORT_POST)
                    5 -> callback(PostUserAction.SHARE_POST)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
