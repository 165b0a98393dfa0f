/*
 * Holds the content of a post shared into a chat as one data class, whose fields map to the same
 * snake_case keys in both the Firebase Realtime Database and kotlinx.serialization.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property carries the key three times: on the getter and setter for Firebase, and as
 * SerialName for kotlinx. Renaming a key means changing all three. Every parameter has a default,
 * so Kotlin generates the no-argument constructor that Firebase's reflective mapping needs. Most
 * fields default to null, but isCommunityJoined defaults to false. The members count is stored as
 * a String.
 */
@Serializable
data class SendMsgContentData(
    @get:PropertyName("post_id")
    @set:PropertyName("post_id")
    @SerialName("post_id")
    var postId: String? = null,
    @get:PropertyName("post_type")
    @set:PropertyName("post_type")
    @SerialName("post_type")
    var postType: String? = null,
    @get:PropertyName("post_data")
    @set:PropertyName("post_data")
    @SerialName("post_data")
    var postData: SharedPostContent? = null,
    @get:PropertyName("creator_info")
    @set:PropertyName("creator_info")
    @SerialName("creator_info")
    var creatorInfo: PostCreatorInfo? = null,
    @get:PropertyName("community_id")
    @set:PropertyName("community_id")
    @SerialName("community_id")
    var communityId: String? = null,
    @get:PropertyName("community_icon")
    @set:PropertyName("community_icon")
    @SerialName("community_icon")
    var communityIcon: String? = null,
    @get:PropertyName("community_title")
    @set:PropertyName("community_title")
    @SerialName("community_title")
    var communityTitle: String? = null,
    @get:PropertyName("community_members_count")
    @set:PropertyName("community_members_count")
    @SerialName("community_members_count")
    var communityMembersCount: String? = null,
    @get:PropertyName("community_joined")
    @set:PropertyName("community_joined")
    @SerialName("community_joined")
    var isCommunityJoined: Boolean? = false,
    @get:PropertyName("avatar")
    @set:PropertyName("avatar")
    @SerialName("avatar")
    var avatar: SurfaceArtAvatarContent? = null,
) : BaseModel()
