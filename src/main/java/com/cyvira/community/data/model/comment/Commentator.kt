/*
 * Describes the author of a comment, mapping the server's JSON keys onto the Kotlin property names
 * used in the app.
 */
package com.cyvira.community.data.model.comment

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is absent, userId falls back to an empty string and the avatar to null.
 */
@Serializable
data class Commentator(
    @SerialName(value = "user_alternate_reference_id")
    val userId: String? = "",
    @SerialName(value = "name")
    val userName: String = "",
    @SerialName(value = "is_commentator_verified")
    val isVerified: Boolean = false,
    @SerialName(value = "avatar")
    val userAvtar: String? = null
) : BaseModel()
