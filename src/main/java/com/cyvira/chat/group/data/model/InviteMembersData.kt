/*
 * Serializable invite result, where isSuccess is true unless decoded otherwise.
 */
package com.cyvira.chat.group.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class InviteMembersData(val isSuccess: Boolean=true) : BaseModel()
