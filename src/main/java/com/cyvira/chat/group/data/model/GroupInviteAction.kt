/*
 * No SerialName is set, so each constant serializes under its Kotlin name, such as "ACCEPTED".
 */
package com.cyvira.chat.group.data.model

import kotlinx.serialization.Serializable

/**
 * The invitee's answer to a group invite, sent as "action" with the invite action request.
 */
@Serializable
enum class GroupInviteAction {
    ACCEPTED,
    DECLINED,
}
