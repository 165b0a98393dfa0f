/*
 * Carries whether a group invite action succeeded; a missing is_success field is read as false.
 */
package com.cyvira.chat.group.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupInviteActionData(

    @SerialName("is_success")
    val isSuccess: Boolean? = false
)
