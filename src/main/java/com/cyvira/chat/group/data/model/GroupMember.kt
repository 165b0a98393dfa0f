/*
 * Holds one group member for kotlinx.serialization: server keys are mapped onto properties, and
 * any absent field takes its default.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Note the crossed keys: username fills fullName and display_name fills userName.
 * isCurrentUserAdmin and isSelected have no SerialName, so they use their own names, and
 * isSelected is mutable.
 */
@Serializable
data class GroupMember(
    @SerialName("user_id")
    val userId: String?=null,
    @SerialName("username")
    val fullName: String?=null,
    @SerialName("display_name")
    val userName: String = "",
    @SerialName("is_verified")
    val isVerified: Boolean = false,
    @SerialName("user_photo")
    val userPhoto: String?=null,
    @SerialName("is_admin")
    val isAdmin: Boolean=true,
    @SerialName("member_status")
    val memberStatus: GroupMemberStatus = GroupMemberStatus.NotYetInvited,
    @SerialName("profile_redirection_user_id")
    val profileRedirectionUserId: String? =  null,
    val isCurrentUserAdmin: Boolean = false,
    var isSelected: Boolean = false,
    ) : BaseModel()
