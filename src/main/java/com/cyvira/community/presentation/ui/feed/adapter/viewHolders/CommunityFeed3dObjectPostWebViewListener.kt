/*
 * Implements the Listener of the 3D dialog's JavaScript interface; its single callback, onShare,
 * takes the shared payload as a JSON string and builds a Handler on the main looper.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.os.Handler
import android.os.Looper
import com.cyvira.community.presentation.ui.feed.fragment.CommunityFeedPost3dDialogWebViewJsInterface

class CommunityFeed3dObjectPostWebViewListener : CommunityFeedPost3dDialogWebViewJsInterface.Listener {
    override fun onShare(jsonData: String) {
        Handler(Looper.getMainLooper())
        // Nothing handles these messages here, so every call fails
        throw NullPointerException()
    }
}
