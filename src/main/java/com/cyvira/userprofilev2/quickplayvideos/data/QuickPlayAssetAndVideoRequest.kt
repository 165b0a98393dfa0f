/*
 * Request body for a paged quick-play fetch: the page number is sent as "pageNo" while pageSize
 * keeps its property name.
 */
package com.cyvira.userprofilev2.quickplayvideos.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayAssetAndVideoRequest(
    @SerialName("pageNo")
    val pageNumber: Int,
    val pageSize: Int,
    @SerialName("creator_id")
    val creatorId: String? = null,
    @SerialName("post_type")
    val postType: String? = null
):
    BaseModel() {
    /**
     * Fixes pageSize at 10, so (3) yields pageNo 3, pageSize 10 and null creator and post-type
     * filters.
     */
    constructor(
        pageNo: Int,
        creatorId: String? = null,
        postType: String? = null,
    ) : this(pageNo, 10, creatorId, postType)
}
