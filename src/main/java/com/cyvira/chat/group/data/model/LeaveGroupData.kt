/*
 * Holds the is_success flag; it has no default, so decoding fails when that key is absent.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeaveGroupData constructor(
    @SerialName(value = "is_success")
    val isSuccess: Boolean,
) : BaseModel()
