/*
 * Serializable description of one recently played game, holding its identifiers, URLs, icon and
 * banner lists, and flags.
 */
package com.cyvira.userprofilev2.profileinfo.data

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

/**
 * Only name declares a default, an empty string; the other fields have no default value.
 */
@Serializable
data class RecentlyPlayedGameData(
    val bannerUrl: String?,
    val gameId: String?,
    val gameType: String?,
    val gameUrl: String?,
    val htmlOfflineZip: String?,
    val iconUrl: String?,
    val name: String? = "",
    val nativePackage: String?,
    val primaryBannerUrls: List<String?>?,
    val primaryIconUrls: List<String?>?,
    val title: String?,
    val leaderboardEnabled: Boolean?,
    val isGamePausible: Boolean?
): BaseModel()
