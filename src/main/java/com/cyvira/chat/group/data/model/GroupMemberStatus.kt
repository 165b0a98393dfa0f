/*
 * Each constant has an upper snake_case SerialName, so the Kotlin name can differ from the wire
 * value. For example, MemberLimitExceeded is written and read as "MEMBER_LIMIT_EXCEEDED".
 */
package com.cyvira.chat.group.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A user's membership of a group chat. NotYetInvited marks a potential member in the add-members
 * list; anything the server sends that is not listed decodes to Unknown.
 */
@Serializable
enum class GroupMemberStatus {
    @SerialName("ACTIVE")
    Active,

    @SerialName("INVITED")
    Invited,

    @SerialName("NOT_YET_INVITED")
    NotYetInvited,

    @SerialName("DELETED")
    Deleted,

    @SerialName("REMOVED")
    Removed,

    @SerialName("MEMBER_LIMIT_EXCEEDED")
    MemberLimitExceeded,

    @SerialName("LEFT")
    Left,

    @SerialName("UNKNOWN")
    Unknown,
}
