/*
 * Serializable post details payload whose post defaults to null.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class PostDetailsData(val post: Post? = null) : BaseModel()
