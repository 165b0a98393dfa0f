package com.cyvira.quick.play.models.launch

import com.cyvira.common.data.quickplay.UnityRedirectionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The launch JSON handed to Unity under "launch_data": the app's version, the user and where
 * Unity should open (null opens its default screen).
 */
@Serializable
data class LaunchUnityIntentDataModel(
    @SerialName("app_info") val appInfo: LaunchUnityAppInfoModel? = null,
    @SerialName("user_info") val userInfo: LaunchUnityUserInfoModel? = null,
    @SerialName("redirection_data") val redirectionData: UnityRedirectionData? = null
)
