/*
 * Serializable reply payload pairing a text with an image URL.
 */
package com.cyvira.community.presentation.ui.discussions.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class ReplyImageData(val text: String, val imgUrl: String): BaseModel()
