/*
 * Describes one thread in a group, mapping snake_case JSON keys onto its id, title, image,
 * notification flag and specification.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take defaults: empty title, a fixed image link, no notification and
 * ThreadSpecification.NONE; isSelected, the only mutable field, has no SerialName so it keeps its
 * property name.
 */
@Serializable
data class GroupThread(
    @SerialName("thread_id")
    val threadId: String? = null,
    @SerialName("thread_title")
    val title: String = "",
    @SerialName("image_url")
    val imageUrl: String? = "https://x-stg.cdn.example/public/content/games/partner/ic_thread.png",
    @SerialName("notification")
    val hasNotification: Boolean = false,
    @SerialName("thread_specification")
    val threadSpecification: ThreadSpecification  = ThreadSpecification.NONE,
    var isSelected : Boolean = false,
): BaseModel()
