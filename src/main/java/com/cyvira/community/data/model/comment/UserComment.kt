package com.cyvira.community.data.model.comment

import com.cyvira.common.app.model.BaseModel
import com.cyvira.community.presentation.ui.reactions.Reaction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A comment or a reply: text or sticker, its author, and the viewer's reaction, which changes in
 * place when the viewer likes or unlikes it.
 */
@Serializable
data class UserComment(
    @SerialName("id")
    val id: String? = null,
    @SerialName("comment")
    val comment: String? = null,
    @SerialName("sticker")
    val sticker: StickerComment? = null,
    @SerialName("commentator")
    val commentator: Commentator = Commentator(),
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("reaction")
    var reaction: Reaction? = null,
    @SerialName("reaction_count")
    var reactionCount: Int = 0,
    @SerialName("reply_count")
    val replyCount: Long? = 0,
    @SerialName("replies")
    val replies: List<UserComment>? = null,
    @SerialName("depth")
    val depth: Int? = 0,
) : BaseModel()
