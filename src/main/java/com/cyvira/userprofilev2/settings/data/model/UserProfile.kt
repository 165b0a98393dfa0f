package com.cyvira.userprofilev2.settings.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One blocked user as the blocked-list endpoint returns it; every key may be absent.
 */
@Serializable
data class UserProfile(
    @SerialName("id")
    val id: String? = null,
    @SerialName("user_id")
    val userId: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("user_name")
    val userName: String? = null,
    @SerialName("display_name")
    val displayName: String? = null,
    @SerialName("profile_image")
    val profileImage: String? = null,
) : BaseModel()
