package com.selrofen.nostra_login.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "displayName" maps to userName; every field
 * defaults to null, so absent keys decode.
 */
@Serializable
data class UserAuthData(
    val message:String? = null,
    @SerialName("nostraUserToken")
    val nostraUserToken:String? = null,
    val userId:String? = null,
    val fullName:String?=null,
    @SerialName("displayName")
    val userName:String? = null,
    val userPhoto:String? = null,
    val notificationId:String? = null
)
