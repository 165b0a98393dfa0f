/*
 * Request body for paged quick-play videos using snake_case keys "page_no" and "page_size", with
 * optional "creator_id" and "post_type" filters.
 */
package com.cyvira.userprofilev2.quickplayvideos.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickPlayVideoRequest(
    @SerialName("page_no")
    val pageNumber: Int,
    @SerialName("page_size")
    val pageSize: Int,
    @SerialName("creator_id")
    val creatorId: String? = null,
    @SerialName("post_type")
    val postType: String? = null
): BaseModel() {
    /**
     * Fixes page_size at 10, so (2, "c1") yields page_no 2, page_size 10, creator_id "c1" and a
     * null post_type.
     */
    constructor(
        pageNo: Int,
        creatorId: String? = null,
        postType: String? = null
    ) : this(pageNo, 10, creatorId, postType)
}
