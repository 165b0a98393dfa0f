/*
 * Holds the body of one chat message as a group of optional content kinds: text, shared post, info
 * string, single image, single video, multiple media or sticker. Each field uses the same
 * snake_case key for Firebase Realtime Database, through the getter and setter PropertyName
 * annotations, and for kotlinx.serialization.
 */
package com.cyvira.chat.models

import com.google.firebase.database.PropertyName
import com.cyvira.chat.sendPostInChat.data.model.SendMsgContentData
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so the class gets a no-argument constructor that Firebase can use.
 * Nothing here limits a message to one content kind, so several fields or none may be set.
 */
@Serializable
data class ChatContentData(
    @get:PropertyName("text")
    @set:PropertyName("text")
    var text:ChatTextMessage? = null,
    @SerialName("shared_post")
    @get:PropertyName("shared_post")
    @set:PropertyName("shared_post")
    var sharedContent: SendMsgContentData? = null,
    @get:PropertyName("info")
    @set:PropertyName("info")
    var info:String? = null,
    @SerialName("single_image")
    @get:PropertyName("single_image")
    @set:PropertyName("single_image")
    var singleImage: ChatSingleImageMessage? = null,
    @SerialName("single_video")
    @get:PropertyName("single_video")
    @set:PropertyName("single_video")
    var singleVideo: ChatSingleVideoMessage? = null,
    @SerialName("multiple_media")
    @get:PropertyName("multiple_media")
    @set:PropertyName("multiple_media")
    var multipleMedia: ChatMultipleMediaMessage? = null,
    @get:PropertyName("sticker")
    @set:PropertyName("sticker")
    var sticker: StickerMessage? = null,
) : BaseModel()
