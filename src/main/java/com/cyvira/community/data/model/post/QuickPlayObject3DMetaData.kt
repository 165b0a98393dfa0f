/*
 * Serializable metadata entry for a quick-play 3D object, carrying its content, a label and the
 * creator's name and image.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON missing any of these keys still decodes.
 */
@Serializable
data class QuickPlayObject3DMetaData(
    val data: Object3DMetaDataContent? = null,
    val label: String? = null,
    @SerialName("creator_image")
    val creatorImageUrl: String? = null,
    @SerialName("creator_user_name")
    val creatorUserName: String? = null,
)
