/*
 * Supplies a listener for the 3D dialog WebView JavaScript interface, with one share callback.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import com.cyvira.community.presentation.ui.feed.fragment.CommunityFeedPost3dDialogWebViewJsInterface

class FullScreen3dObjectWebViewListener : CommunityFeedPost3dDialogWebViewJsInterface.Listener {
    override fun onShare(str: String) {

        throw NullPointerException()
    }
}
