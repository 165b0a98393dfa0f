/*
 * Holds a game's name, logo and rating, where rating defaults to zero when absent.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.Serializable

@Serializable
data class Object3DGameData(
    val name: String? = null,
    val logo: String? = null,
    val rating: Float = 0f,
)
