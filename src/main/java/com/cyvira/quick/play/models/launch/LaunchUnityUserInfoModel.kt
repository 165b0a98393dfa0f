package com.cyvira.quick.play.models.launch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user as Unity receives it at launch; every field may be null.
 */
@Serializable
data class LaunchUnityUserInfoModel(
    @SerialName("id") val id: String? = null,
    @SerialName("email") val email: String? = null,
    @SerialName("photo") val photo: String? = null,
    @SerialName("name") val name: String? = null
)
