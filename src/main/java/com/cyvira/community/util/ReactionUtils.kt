/*
 * Helpers for comment reactions. They drop or swap one user's reaction and return new lists. They
 * map a reaction code to a drawable resource id by reflection and parse a save-reaction JSON reply
 * with Gson. They also build a time-plus-random id and look up reaction settings from the
 * session's business-type map by their codeValue1.
 */
package com.cyvira.community.util

import com.cyvira.community.R
import com.google.gson.Gson
import java.util.Random

/**
 * Builds a new list and leaves the input untouched; a reaction whose reactedBy is null is always
 * kept, because a null id never equals the non-null userId.
 */
fun removeReactionByUserId(reactions: List<Reaction>, userId: String): List<Reaction> {
    return reactions.filterNot { it.reactedBy?.id == userId }
}

fun addOrReplaceReaction(
    reactions: MutableList<Reaction>,
    userId: String,
    newReaction: Reaction
): List<Reaction> {
    // Works on a copy, so the caller's list stays as it was; the new reaction always goes last,
    // even when the user had none before.
    val updatedReactions = reactions.toMutableList()
    // Remove previous reaction by user and add new one
    updatedReactions.removeAll { it.reactedBy?.id == userId }
    updatedReactions.add(newReaction)
    return updatedReactions
}

fun getReactionDrawableResource(
    reactionCode: String,
    type: String
): Int {
    val nameBuilder = StringBuilder()

    // Every character that is not a letter, digit or underscore becomes an underscore, e.g.
    // "-like-" becomes "_like_".
    reactionCode.lowercase().forEach { char ->
        if (char.isLetterOrDigit() || char == '_') {
            nameBuilder.append(char)
        } else {
            nameBuilder.append('_')
        }
    }

    // removeSurrounding strips underscores only when one is at both ends: "_like_" gives "like",
    // but "like_" stays "like_".
    val baseName = nameBuilder.toString().removeSurrounding("_")
    val finalName = if (type == "selected") "${baseName}_selected" else baseName

    // Reads the static int field of R.drawable with that name; if there is no such drawable,
    // getField throws NoSuchFieldException.
    return R.drawable::class.java.getField(finalName).getInt(null)
}
fun parseReactionResponse(json: String): SaveReactionResponse {
    return Gson().fromJson(json, SaveReactionResponse::class.java)
}
fun generateUniqueId(): String {
    val timestamp = System.currentTimeMillis() // Get current timestamp
    // nextInt(1000000) gives 0 to 999999, so ids look like "<millis>-<0..999999>".
    val random = Random().nextInt(1000000)     // Random number to append

    // Combine timestamp and random number to generate a unique ID
    return "$timestamp-$random"
}

fun getCommentReaction(type: String) :String{
    val commentReactionList = AppSessionUtil.getCommentReactionsByBusinessType().values
    // All business types' lists are merged, and the first entry whose codeValue1 matches wins; if
    // nothing matches, the [0] access throws.
    return commentReactionList.flatten().filter { it.codeValue1 == type }[0].codeValue2
}

fun getReactionByConfiguration(
    configuration: String
): List<CommentReactionsByBusinesstype> {
    val commentReactionList = AppSessionUtil.getCommentReactionsByBusinessType().values
    return commentReactionList.flatten().filter { it.codeValue1 == configuration }

}
