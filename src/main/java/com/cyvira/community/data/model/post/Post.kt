package com.cyvira.community.data.model.post

import com.cyvira.common.app.model.BaseModel
import com.cyvira.community.presentation.ui.reactions.Reaction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One feed post. Every field has a default, so `Post()` is an empty post and a payload missing
 * any key still decodes. Fields read from Java are plain fields; reaction state and count change
 * in place when the user reacts.
 */
@Serializable
data class Post(
    @SerialName("post_id")
    @JvmField val postId: String? = null,
    @SerialName("post_type")
    @JvmField val postType: PostType = PostType.UNKNOWN,
    @SerialName("content")
    @JvmField val content: PostContent? = null,
    @SerialName("meta_data")
    @JvmField val metaData: PostMetaData = PostMetaData(),
    @SerialName("user_reaction")
    @JvmField var userReaction: Reaction? = null,
    @SerialName("reaction_count")
    var reactionCount: Int = 0,
    @SerialName("comment_count")
    val commentCount: Int = 0,
    @SerialName("share_count")
    val shareCount: Int = 0,
    @SerialName("share_link")
    val shareLink: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("menu_options")
    val menuOptions: List<PostUserAction> = emptyList(),
    @SerialName("top_comment")
    val topComment: TopComment? = null,
    @SerialName("is_paid_promotion")
    val isPaidPromotion: Boolean = false,
) : BaseModel()
