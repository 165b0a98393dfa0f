/*
 * Forwards a region choice to AuthActivity.onRegionSelected in a lifecycleScope coroutine on the
 * IO dispatcher, passing the name before the index.
 */
package com.selrofen.nostra_login.ui

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegionSelectionCallback(private val activity: AuthActivity) : (Int, String) -> Unit {
    override fun invoke(regionIndex: Int, regionName: String) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.onRegionSelected(regionName, regionIndex, activity)
        }
    }
}
