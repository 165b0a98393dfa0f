/*
 * Ties a user, a game and a redirection URL to optional nested data.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.Serializable

/**
 * Property names serve as the JSON keys, since no SerialName is given.
 */
@Serializable
data class Object3DMetaData(
    val userId: String? = null,
    val gameId: String? = null,
    val redirectionUrl: String? = null,
    val data: Object3DMetaDataContent? = null,
)
