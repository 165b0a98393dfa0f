/*
 * Decoded group summary with its title, icon, thread total and top threads; every field has a
 * default.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommunityGroup(
    @SerialName("group_id") val groupId: String? = null,
    @SerialName("title") val title: String = "",
    @SerialName("icon_url") val imgUrl: String? = "https://assets.example/public/content/games/vendor/ic_community.png",
    @SerialName("total_thread_count") val totalThreadCount: Int = 0,
    @SerialName("top_threads") val topThreads: List<GroupThread> = listOf(),
) : BaseModel()
