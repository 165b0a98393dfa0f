package com.cyvira.common.redirection_manager

import com.cyvira.network.utils.ObjectSerializer
import kotlinx.serialization.Serializable

/**
 * Which screen to open and its data (usually the JSON of that screen's own data model). Screens
 * receive it as the JSON of this model in the extra "redirectionDataKey".
 */
@Serializable
data class NostraRedirectionDataModel(
    val screenName: RedirectionConstants.ScreenName,
    val data: String? = null
) {
    /** This model as JSON, the form it travels in between screens. */
    fun getRedirectionDataWrapperString(): String = ObjectSerializer.serialize(serializer(), this)
}
