/*
 * Wraps the fragment as a function that opens the given Unity redirection data from the fragment's
 * activity.
 */
package com.cyvira.userprofilev2.quickplayassets

import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.userprofilev2.utils.openUnityRedirection

class QuickPlayAssetsCallback(private val fragment: QuickPlayAssetsFragment):
    Function1<UnityRedirectionData, Unit> {
    override fun invoke(unityRedirectionData: UnityRedirectionData) {
        // requireActivity throws if the fragment is detached.
        openUnityRedirection(fragment.requireActivity(), unityRedirectionData)
    }
}
