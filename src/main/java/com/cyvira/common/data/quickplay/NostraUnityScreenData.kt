/*
 * Carries which UnityLaunchers value opened the Unity screen; omitted values decode as DEFAULT.
 */
package com.cyvira.common.data.quickplay

import com.cyvira.common.utils.Constants
import kotlinx.serialization.Serializable

@Serializable
data class NostraUnityScreenData(
    val parentWhoLaunchedUnity:Constants.UnityLaunchers =Constants.UnityLaunchers.DEFAULT
)
