/*
 * Serializable model of one profile activity entry that maps snake_case JSON keys onto properties,
 * extends BaseModel and nests a CommentOwnerData under comment_owner.
 */
package com.cyvira.userprofilev2.profileactivity.data

import com.cyvira.common.app.model.BaseModel
import com.cyvira.community.data.model.comment.CommentDataType
import com.cyvira.community.presentation.ui.reactions.Reaction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization's default settings, the five properties without a default value must
 * appear in the JSON, even as null. The others fall back to their defaults when missing: an empty
 * string for the headline and the post author fields, and null for the rest.
 */
@Serializable
data class ProfileActivityData(
    @SerialName("activity_type")
    val activityType: UserActivityType?,
    @SerialName("activity_post_id")
    val activityPostId: String?,
    @SerialName("activity_time")
    val activityRelativeTime: Long?,
    @SerialName("activity_title_headline")
    val activityHeadline: String? = "",
    @SerialName("activity_post_author_name")
    val postAuthorName: String = "",
    @SerialName("activity_post_author_id")
    val postAuthorId: String = "",
    @SerialName("activity_post_description")
    val postDescription: String? = null,
    @SerialName("activity_comment_type")
    val commentType: CommentDataType?,
    @SerialName("activity_comment_text")
    val commentText: String? = null,
    @SerialName("activity_sticker")
    val commentSticker: String? = null,
    @SerialName("activity_reaction")
    val reactionType: Reaction?,
    @SerialName("activity_banner_image")
    val bannerUrl: String? = null,
    @SerialName("comment_owner")
    val commentOwner: CommentOwnerData? = null
) : BaseModel()
