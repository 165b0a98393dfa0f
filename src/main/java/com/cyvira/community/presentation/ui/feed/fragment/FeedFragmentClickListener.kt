/*
 * Dispatches a click by an integer action code. Code 0 retries the community tab feed, codes 1 to
 * 4 open the community navigation drawer, and any other code dismisses the 3D object dialog. The
 * code alone decides which fragment type is cast to, so a mismatched pair fails with a
 * ClassCastException.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.cyvira.community.presentation.viewmodel.CommunityFeedUiState

/**
 * Click listener shared by the feed fragments; the action selects what the click does.
 */
class FeedFragmentClickListener(
    private val fragment: Fragment,
    private val action: Int
): View.OnClickListener {
    
    override fun onClick(view: View?) {
       if(action == 0) {
           // The cast assumes the feed state flow holds a CommunityFeedUiState.
           val uiState =
               (fragment as CommunityTabFragmentV2).viewModel.feedStateFlow.value as CommunityFeedUiState
           // An error in the feed state reloads the default community from scratch; otherwise only
           // the paging adapter retries its failed load.
           if (uiState.error != null) {
               fragment.viewModel.getDefaultCommunity()
           } else {
               fragment.feedAdapter?.retry()
           }
       } else if(action ==1) {
           (fragment as CommunityTabFragmentV2).openCommunityNavDrawer()
       } else if(action ==2) {
           (fragment as CommunityTabFragmentV2).openCommunityNavDrawer()
       } else if(action ==3) {
           (fragment as CommunityTabFragmentV2).openCommunityNavDrawer()
       } else if(action ==4) {
           (fragment as CommunityTabFragmentV2).openCommunityNavDrawer()
       } else {
           (fragment as Object3dDialogFragment).dismiss()
       }
    }
}
