/*
 * Ties each home tab to its pager position and to its fragment in a map the caller supplies.
 */
package com.cyvira.android.presentation.home.ui

import androidx.fragment.app.Fragment

/**
 * The home pager's pages, in page order; the order matches NostraBottomNavTab.indexOf, so Quick
 * holds page 1 although it opens the Unity screen instead of showing its page.
 */
internal enum class BottomNavTabs {
    /**
     * c returns the ordinal, so reordering these entries moves every tab's page: CONNECT is 0 and
     * PROFILE is 4.
     */
    CONNECT,
    QUICK,
    PLAY,
    CHAT,
    PROFILE;

    /**
     * The pager position of this tab.
     */
    fun c(): Int = ordinal

    /**
     * The fragment registered for this tab; every tab must have one in the map.
     */
    fun a(tabFragments: Map<BottomNavTabs, Fragment>): Fragment = tabFragments.getValue(this)
}
