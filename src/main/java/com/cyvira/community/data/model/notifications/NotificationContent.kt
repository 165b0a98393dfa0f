/*
 * Holds a notification's payload as nine nullable metadata objects, one per kind: reactions,
 * shares, replies, comments, games, follows, chat requests and group invites.
 */
package com.cyvira.community.data.model.notifications

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, though its
 * value may be null; a missing key fails decoding.
 */
@Serializable
data class NotificationContent(
    @SerialName("post_reaction_meta")
    val postReactionMeta: PostReactionMeta?,
    @SerialName("post_share_meta")
    val postShareMeta: PostShareMeta?,
    @SerialName("reply_meta")
    val replyMeta: ReplyMeta?,
    @SerialName("post_comment_meta")
    val postCommentMeta: PostCommentMeta?,
    @SerialName("android_game_meta")
    val androidGameMeta: AndroidGameMeta?,
    @SerialName("instant_game_meta")
    val instantGameMeta: InstantGameMeta?,
    @SerialName("follow_meta")
    val followMeta: FollowMeta?,
    @SerialName("individual_chat_request_meta")
    val individualChatRequestMeta: IndividualChatRequestMeta?,
    @SerialName("group_invite_meta")
    val groupInviteMeta: GroupInviteMeta?
) : BaseModel()
