/*
 * Converts message-type strings into ChatMessageType values in two ways. toMessageType picks a MY_
 * or OTHER_ type and always returns a value. chatMessageTypeOf picks a conversation-list preview
 * type and may return null. Both match case-insensitively through uppercase(), and the sender flag
 * only chooses the side of a pair. The JvmName annotation fixes the Java-facing class name as
 * ChatConstantsKt.
 */
@file:JvmName("ChatConstantsKt")

package com.cyvira.chat

import com.cyvira.chat.utils.ChatMessageType

/**
 * INFO is the one type that ignores isMine. Any unlisted string falls to MY_UNKNOWN or
 * OTHER_UNKNOWN, so the result is never null. That includes an empty string and types such as
 * AUDIO or DELETED that chatMessageTypeOf does handle.
 */
fun String.toMessageType(isMine: Boolean): ChatMessageType {
    // Matching is on the uppercased string, so "single_image" with isMine false gives
    // OTHER_SINGLE_IMAGE. Some wire names differ from their enum names: SHARE_POST_TEXT_ONLY gives
    // the SHARE_POST_TEXT pair.
    return when (this.uppercase()) {
        "TEXT" -> if (isMine) ChatMessageType.MY_TEXT else ChatMessageType.OTHER_TEXT

        "INFO" -> ChatMessageType.INFO

        "SINGLE_IMAGE" -> if (isMine) ChatMessageType.MY_SINGLE_IMAGE else ChatMessageType.OTHER_SINGLE_IMAGE
        "SINGLE_VIDEO" -> if (isMine) ChatMessageType.MY_SINGLE_VIDEO else ChatMessageType.OTHER_SINGLE_VIDEO
        "MULTIPLE_MEDIA" ->
            if (isMine) ChatMessageType.MY_MULTIPLE_MEDIA else ChatMessageType.OTHER_MULTIPLE_MEDIA

        "STICKER" -> if (isMine) ChatMessageType.MY_STICKER else ChatMessageType.OTHER_STICKER
        "SHARE_COMMUNITY" ->
            if (isMine) ChatMessageType.MY_SHARE_COMMUNITY else ChatMessageType.OTHER_SHARE_COMMUNITY
        "SHARE_POST_LINK_TEXT" ->
            if (isMine) ChatMessageType.MY_SHARE_POST_LINK_TEXT else ChatMessageType.OTHER_SHARE_POST_LINK_TEXT

        "SHARE_POST_IMAGE" ->
            if (isMine) ChatMessageType.MY_SHARE_POST_IMAGE else ChatMessageType.OTHER_SHARE_POST_IMAGE
        "SHARE_POST_VIDEO" ->
            if (isMine) ChatMessageType.MY_SHARE_POST_VIDEO else ChatMessageType.OTHER_SHARE_POST_VIDEO
        "SHARE_POST_TEXT_ONLY" ->
            if (isMine) ChatMessageType.MY_SHARE_POST_TEXT else ChatMessageType.OTHER_SHARE_POST_TEXT
        "SHARE_POST_3D_OBJECT" ->
            if (isMine) ChatMessageType.MY_SHARE_POST_3D_OBJECT else ChatMessageType.OTHER_SHARE_POST_3D_OBJECT
        "SHARE_QUICKPLAY_POST_3D_OBJECT" ->
            if (isMine) ChatMessageType.MY_SHARE_QUICKPLAY_POST_3D_OBJECT else ChatMessageType.OTHER_SHARE_QUICKPLAY_POST_3D_OBJECT
        "SHARE_SURFACE_ART_AVATAR" ->
            if (isMine) ChatMessageType.MY_SHARE_SURFACE_ART_AVATAR else ChatMessageType.OTHER_SHARE_SURFACE_ART_AVATAR

        "SHARE_POST_SURFACE_ART_IMAGE" ->
            if (isMine) ChatMessageType.MY_SHARE_POST_SURFACE_ART_IMAGE else ChatMessageType.OTHER_SHARE_POST_SURFACE_ART_IMAGE

        "SHARE_QUICKPLAY_POST_SHARE_GAME" ->
            if (isMine) ChatMessageType.MY_QUICKPLAY_POST_SHARE_GAME else ChatMessageType.OTHER_QUICKPLAY_POST_SHARE_GAME

        else -> if (isMine) ChatMessageType.MY_UNKNOWN else ChatMessageType.OTHER_UNKNOWN
    }
}

/**
 * Maps a last-message type string to the conversation list's preview type: RIGHT when the current
 * user sent it, LEFT otherwise. Returns null for a type the list has no preview for.
 */
fun chatMessageTypeOf(type: String, isSentByCurrentUser: Boolean): ChatMessageType? {
    // SINGLE_IMAGE, MULTIPLE_MEDIA and STICKER all share the IMAGE preview pair.
    return when (type.uppercase()) {
        "TEXT" -> if (isSentByCurrentUser) ChatMessageType.TEXT_RIGHT else ChatMessageType.TEXT_LEFT
        "DELETED" -> if (isSentByCurrentUser) ChatMessageType.DELETED_RIGHT else ChatMessageType.DELETED_LEFT
        "INFO" -> if (isSentByCurrentUser) ChatMessageType.INFO_GROUP_SELF else ChatMessageType.INFO_GROUP
        "SINGLE_IMAGE", "MULTIPLE_MEDIA" ->
            if (isSentByCurrentUser) ChatMessageType.IMAGE_RIGHT else ChatMessageType.IMAGE_LEFT
        "SINGLE_VIDEO" -> if (isSentByCurrentUser) ChatMessageType.VIDEO_RIGHT else ChatMessageType.VIDEO_LEFT
        "AUDIO" -> if (isSentByCurrentUser) ChatMessageType.AUDIO_RIGHT else ChatMessageType.AUDIO_LEFT
        "LOCATION" -> if (isSentByCurrentUser) ChatMessageType.LOCATION_RIGHT else ChatMessageType.LOCATION_LEFT
        "FILE" -> if (isSentByCurrentUser) ChatMessageType.FILE_RIGHT else ChatMessageType.FILE_LEFT
        "CALL_LOG" -> if (isSentByCurrentUser) ChatMessageType.CALL_LOG_RIGHT else ChatMessageType.CALL_LOG_LEFT
        // Stickers and shared posts, communities and avatars preview as an attachment / a message.
        "STICKER" -> if (isSentByCurrentUser) ChatMessageType.IMAGE_RIGHT else ChatMessageType.IMAGE_LEFT
        else -> if (type.uppercase().startsWith("SHARE_")) {
            // Catches every SHARE_ type, since none is listed above. For example,
            // "share_post_video" gives IMAGE_RIGHT for the current user and DEFAULT_LEFT_GROUP
            // otherwise. Anything else, such as an empty string, gives null.
            if (isSentByCurrentUser) ChatMessageType.IMAGE_RIGHT else ChatMessageType.DEFAULT_LEFT_GROUP
        } else null
    }
}
