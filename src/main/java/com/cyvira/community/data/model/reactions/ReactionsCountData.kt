/*
 * Carries reaction counts, both the overall total and one per kind, read from snake_case JSON keys
 * with kotlinx.serialization.
 */
package com.cyvira.community.data.model.reactions

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each count is a nullable String that defaults to null, so a key missing from the JSON leaves
 * that count null and any arithmetic first needs a parse.
 */
@Serializable
data class ReactionsCountData(
    @SerialName("reactions_count")
    val totalReactionsCount: String? = null,
    @SerialName("nostra_likes_count")
    val nostraLikesCount: String? = null,
    @SerialName("nostra_buff_count")
    val nostraBuffCount: String? = null,
    @SerialName("nostra_og_count")
    val nostraOgCount: String? = null,
    @SerialName("nostra_op_count")
    val nostraOpCount: String? = null
) : BaseModel()
