/*
 * Models the user's editable profile fields so they can be decoded with kotlinx.serialization and
 * also passed through Java serialization.
 */
package com.cyvira.userprofilev2.editprofile.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a default, so a key absent from the JSON takes that default while
 * an explicit null decodes as null.
 */
@Serializable
data class EditProfileUserData(
    val fullName: String? = "",
    // Serialized as "displayName" on the wire
    @SerialName("displayName")
    val userName: String? = "",
    val instaHandle: String? = "",
    val fbHandle: String? = "",
    val discordHandle: String? = "",
    val bioDescription: String? = "",
    val userAvatar: String? = "",
) : BaseModel(), java.io.Serializable
