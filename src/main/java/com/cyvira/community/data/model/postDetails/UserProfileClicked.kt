/*
 * Event carrying the id of the user whose profile was clicked; events with the same id are equal
 * and hash alike.
 */
package com.cyvira.community.data.model.postDetails

class UserProfileClicked(val userId: String) : CommentEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfileClicked) return false

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

    override fun toString(): String {
        return "UserProfileClicked(userId=$userId)"
    }
}
