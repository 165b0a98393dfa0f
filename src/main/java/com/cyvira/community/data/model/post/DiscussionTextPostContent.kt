/*
 * Holds the optional title and description of a text discussion post, each left null when the
 * input omits it.
 */
package com.cyvira.community.data.model.post

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class DiscussionTextPostContent(
    val title: String? = null,
    val description: String? = null,
): BaseModel()
