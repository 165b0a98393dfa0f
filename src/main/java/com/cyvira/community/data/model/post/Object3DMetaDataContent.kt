/*
 * Serializable holder for an optional thumbnail path, left null when absent.
 */
package com.cyvira.community.data.model.post

@kotlinx.serialization.Serializable
data class Object3DMetaDataContent(
    val thumbNailPath :String? = null,
)
