/*
 * Holds the remove-member outcome. is_success has no default, so decoding fails without it.
 */
package com.cyvira.chat.group.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveGroupMemberData(
    @SerialName("is_success")
    val isSuccess: Boolean
)
