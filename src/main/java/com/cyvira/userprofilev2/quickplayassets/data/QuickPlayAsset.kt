/*
 * Holds one quick-play character entry decoded from JSON, where the characterId key fills id and
 * the unity_redirection key fills unityRedirectionData.
 */
package com.cyvira.userprofilev2.quickplayassets.data

import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.data.quickplay.QuickPlayAssetShareStatus
import com.cyvira.common.data.quickplay.UnityRedirectionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode, and a missing shareStatus becomes SHARED.
 */
@Serializable
data class QuickPlayAsset(
    val thumbnailUrl: String? = null,
    @SerialName("characterId")
    val id: String? = null,
    val shareStatus: QuickPlayAssetShareStatus? = QuickPlayAssetShareStatus.SHARED,
    @SerialName("unity_redirection")
    val unityRedirectionData: UnityRedirectionData? = null,
) : BaseModel()
