/*
 * Serializable snapshot of which community, group and thread are selected; every id defaults to
 * null and the thread type to HOME.
 */
package com.cyvira.common.data.community

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.Serializable

@Serializable
data class SelectedThreadState(
    val currentCommunityId: String? = null,
    val selectedGroupId: String? = null,
    val selectedThreadId: String? = null,
    val selectedCommunityId: String? = null,
    val selectedThreadType: SelectedThreadType = SelectedThreadType.HOME,
) : BaseModel()
