/*
 * Combines app version details, user details from UserLoginStateManager and an optional
 * redirection payload into one model, then returns that model encoded as JSON with the shared
 * ObjectSerializer.json instance.
 */
package com.cyvira.quick.play.helpers

import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.common.utils.AppVersionUtils
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.quick.play.models.launch.LaunchUnityAppInfoModel
import com.cyvira.quick.play.models.launch.LaunchUnityIntentDataModel
import com.cyvira.quick.play.models.launch.LaunchUnityUserInfoModel
import kotlinx.serialization.builtins.nullable

fun createLaunchIntentJson(responseJsonString: String?): String {
    val uniCodeAppInfo = LaunchUnityAppInfoModel(
        versionName = AppVersionUtils.getAppVersionName(),
        versionCode = AppVersionUtils.getAppVersionCode().toInt(),
    )
    // Photo and name become null when no persistent user data exists, and that getter is called
    // separately for each field.
    val uniCodeUserInfo = LaunchUnityUserInfoModel(
        id = UserLoginStateManager.getUserId(),
        email = UserLoginStateManager.getUserEmail(),
        photo = UserLoginStateManager.getPersistentUserData()?.userPhoto,
        name = UserLoginStateManager.getPersistentUserData()?.userDisplayName
    )
    // A null input is decoded as an empty object, so any redirection field without a default makes
    // this throw; malformed JSON also throws out of this function.
    val uniCodeRedirectionData = ObjectSerializer.json.decodeFromString(
        UnityRedirectionData.serializer().nullable,
        responseJsonString ?: "{}"
    )
    val intentModel = LaunchUnityIntentDataModel(
        appInfo = uniCodeAppInfo,
        userInfo = uniCodeUserInfo,
        redirectionData = uniCodeRedirectionData
    )
    val jsonString = ObjectSerializer.json.encodeToString(
        LaunchUnityIntentDataModel.serializer(),
        intentModel
    )

    return jsonString
}
