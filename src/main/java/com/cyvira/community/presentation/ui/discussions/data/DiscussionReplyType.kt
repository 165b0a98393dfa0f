/*
 * A serializable enum naming what a reply contains; each serial name matches its constant, so JSON
 * carries exactly TEXT_ONLY, IMAGE_ONLY or TEXT_AND_IMAGE.
 */
package com.cyvira.community.presentation.ui.discussions.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a discussion reply carries: text only, an image only, or both (see DiscussionReplyContent).
 */
@Serializable
enum class DiscussionReplyType {
    @SerialName("TEXT_ONLY")
    TEXT_ONLY,

    @SerialName("IMAGE_ONLY")
    IMAGE_ONLY,

    @SerialName("TEXT_AND_IMAGE")
    TEXT_AND_IMAGE
}
