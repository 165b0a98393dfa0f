/*
 * Declares the callback that receives a selected bottom navigation tab.
 */
package com.cyvira.common

import com.cyvira.common.presentation.bottomnavbar.NostraBottomNavTab

interface NostraHomeActivityListener {
    /**
     * Invoked with the NostraBottomNavTab that was chosen.
     */
    fun onTabSelected(tab: NostraBottomNavTab)
}
