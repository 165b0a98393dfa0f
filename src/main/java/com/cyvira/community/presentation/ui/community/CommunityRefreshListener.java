/*
 * Sends a swipe-to-refresh gesture to the view model refresh of one of two fragment types, chosen
 * by index.
 */
package com.cyvira.community.presentation.ui.community;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvira.common.presentation.ui.NostraBaseFragment;

public final class CommunityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    // 0 refreshes a ChangeCommunityFragmentV2, anything else a CommunityListFragment.
    public final int index;
    public final NostraBaseFragment fragment;

    public CommunityRefreshListener(NostraBaseFragment nostraBaseFragment, int i) {
        this.index = i;
        this.fragment = nostraBaseFragment;
    }

    @Override
    public final void onRefresh() {
        switch (this.index) {
            case 0:
                ((ChangeCommunityFragmentV2) this.fragment).getViewModel().refresh();
                return;
            default:
                ((CommunityListFragment) this.fragment).getViewModel().refresh();
                return;
        }
    }
}
