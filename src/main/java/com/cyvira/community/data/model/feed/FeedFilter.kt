package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a filter on the user's community feed.
 *
 * A [FeedFilter] consists of:
 *
 * - [id]: An identifier for this filter.
 * - [imgUrl]: The URL of the filter's icon.
 * - [name]: A name describing this filter.
 * - [isDefault]: Whether this filter is the default filter.
 */
@Serializable
data class FeedFilter(
    @SerialName("id")
    val id: Int? = null,
    @SerialName("filter_icon")
    val imgUrl: String? = null,
    @SerialName("name")
    val name: String = "",
    @SerialName("is_default")
    val isDefault: Boolean = false
) : BaseModel()
