/*
 * A serializable US state entry with an optional name and a selection flag, both defaulted.
 */
package com.cyvira.community.presentation.ui.compliance

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class UsState(
    val name: String? = null,
    val isSelected:Boolean = false
) : BaseModel()
