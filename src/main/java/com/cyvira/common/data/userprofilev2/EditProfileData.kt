/*
 * Editable profile fields carried as a serializable BaseModel; every property is nullable and none
 * has a default value.
 */
package com.cyvira.common.data.userprofilev2

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class EditProfileData(
    val age: Int?,
    val instaHandle: String?,
    val fbHandle: String?,
    val discordHandle: String?,
    val avatar: String?,
    val bioDescription: String?,
    val displayName: String?,
    val fullName: String?
): BaseModel()
