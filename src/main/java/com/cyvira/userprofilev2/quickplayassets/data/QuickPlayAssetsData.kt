/*
 * Holds one decoded page of quick-play assets, where pageNo and characters are read from JSON and
 * absent fields default to 0, 0 and an empty list.
 */
package com.cyvira.userprofilev2.quickplayassets.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayAssetsData(
    @SerialName("pageNo")
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    @SerialName("characters")
    val assets: List<QuickPlayAsset> = emptyList(),
) : BaseModel()
