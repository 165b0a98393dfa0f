/*
 * Models discussion post metadata as a serializable BaseModel whose snake_case JSON keys map to
 * Kotlin properties.
 */
package com.cyvira.fileUpload.services.fileUpload.models.discussions

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only groupId and isPaidPromotion have defaults (null and false), so decoding needs the other
 * four keys present in the JSON.
 */
@Serializable
data class DiscussionsMetaData(
    @SerialName("group_id") val groupId: String? = null,
    @SerialName("thread_id") val threadId:String,
    @SerialName("title") val title: String,
    @SerialName("description") val description: String,
    @SerialName("post_type") val postType: String,
    @SerialName("is_paid_promotion") val isPaidPromotion: Boolean = false,
) : BaseModel()
