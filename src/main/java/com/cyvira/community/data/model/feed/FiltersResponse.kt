/*
 * Serializable envelope that pairs the filter data with an API error and a status.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * When the data field is missing, it falls back to an empty FilterData, so callers see no filters
 * rather than null.
 */
@Serializable
data class FiltersResponse(
  val data: FilterData = FilterData(),
  val error: NostraApiError?,
  val status: NostraApiStatus
) : BaseModel()
