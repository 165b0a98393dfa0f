/*
 * Unity redirect payload: post_type plus optional character and game targets, all null when
 * absent.
 */
package com.cyvira.common.data.quickplay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing shareStatus key decodes as SHARED.
 */
@Serializable
data class UnityRedirectionData(
    @SerialName("post_type")
    val postType: String? = null,
    val character: QuickPlayCharacterRedirectionData? = null,
    val game: QuickPlayGameRedirectionData? = null,
    val shareStatus: QuickPlayAssetShareStatus? = QuickPlayAssetShareStatus.SHARED,
)
