/*
 * Serializable reply payload carrying only a text, built on BaseModel.
 */
package com.cyvira.community.presentation.ui.discussions.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class ReplyTextData(val text: String): BaseModel()
