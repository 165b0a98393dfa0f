/*
 * Implements the 3D post dialog web view's JavaScript listener, with one share callback that
 * receives a string from the page.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.os.Handler
import android.os.Looper
import com.cyvira.community.presentation.ui.feed.fragment.CommunityFeedPost3dDialogWebViewJsInterface

class ShareWebViewListener :
    CommunityFeedPost3dDialogWebViewJsInterface.Listener {

    override fun onShare(str: String) {
        Handler(Looper.getMainLooper())
        throw NullPointerException()
    }
}
