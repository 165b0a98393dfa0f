/*
 * Serializable request body for editing a profile; userName is written under the key displayName,
 * and every field except userName and fullName has a default.
 */
package com.cyvira.userprofilev2.editprofile.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditProfileRequest(val age: Int? = null, val instaHandle: String? = "", val fbHandle: String? = "", val discordHandle: String? = "", val avatar: String? = "", val bioDescription: String? = "", @SerialName("displayName") val userName: String, val fullName: String, val isAppUser: Boolean = true) : BaseModel() {
    /**
     * For callers with no age to send: it passes null for age and true for isAppUser.
     */
    constructor(
        instaHandle: String?,
        fbHandle: String?,
        discordHandle: String?,
        avatar: String?,
        bioDescription: String?,
        userName: String,
        fullName: String
    ) : this(null, instaHandle, fbHandle, discordHandle, avatar, bioDescription, userName, fullName, true)

}
