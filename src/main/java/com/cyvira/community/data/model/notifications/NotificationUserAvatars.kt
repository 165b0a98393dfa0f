/*
 * Maps each notification avatar layout to the number of user avatars it shows, one to three.
 */
package com.cyvira.community.data.model.notifications

/**
 * Avatar layouts of a notification, by how many users it shows; [count] is that number.
 */
enum class NotificationUserAvatars(private val avatarCount: Int) {
    SINGLE_USER_AVATAR(1),
    TWO_USER_AVATARS(2),
    THREE_USER_AVATARS(3);

    fun count(): Int = avatarCount
}
