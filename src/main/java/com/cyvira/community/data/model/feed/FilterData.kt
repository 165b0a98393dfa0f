/*
 * Serializable wrapper around a list of feed filters that becomes empty when the field is absent.
 */
package com.cyvira.community.data.model.feed

import kotlinx.serialization.Serializable

@Serializable
data class FilterData(
  val filters: List<FeedFilter> = emptyList()
)
