package com.selrofen.nostra_login.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "nostraUserToken" and "displayName" map to userToken and userName; every field
 * defaults to null, so absent keys decode.
 */
@Serializable
data class UserAuthData(
    val message:String? = null,
    @SerialName("nostraUserToken")
    val userToken:String? = null,
    val userId:String? = null,
    val fullName:String?=null,
    @SerialName("displayName")
    val userName:String? = null,
    val userPhoto:String? = null,
    val notificationId:String? = null
)
