/*
 * Serializable id and name pair, both required when decoding since neither has a default.
 */
package com.cyvira.community.data.model.feed

import kotlinx.serialization.Serializable

@Serializable
data class CommunityFeedFilter(
    val id: Int,
    val name: String,
)
