/*
 * Opens the Unity screen with a quick-play item. The two tab-specific entry points forward to
 * openUnityRedirection, which encodes the item as JSON and passes it to
 * NostraRedirectionManager.openUnity.
 */
package com.cyvira.userprofilev2.utils

import android.app.Activity
import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Opens the Unity screen with the quick-play item as its launch data (no mode type).
 */
fun openUnityRedirection(activity: Activity, unityRedirectionData: UnityRedirectionData?) {
    // The mode type is null, and the nullable serializer lets a null item through: null is encoded
    // as the JSON text "null".
    NostraRedirectionManager.openUnity(
        activity,
        null,
        ObjectSerializer.json.encodeToString(
            UnityRedirectionData.serializer().nullable,
            unityRedirectionData
        )
    )
}

/** Quick-play games tab: hands the tapped game to the Unity screen. */
fun handleUnityRedirection(activity: Activity, unityRedirectionData: UnityRedirectionData?) =
    openUnityRedirection(activity, unityRedirectionData)

/** Quick-play videos tab: hands the tapped video to the Unity screen. */
fun redirectToUnity(activity: Activity, unityRedirectionData: UnityRedirectionData?) =
    openUnityRedirection(activity, unityRedirectionData)
