/*
 * Each page pairs with its title string resource; because the constant name is the feature a guest
 * redirect sends, renaming a constant changes what is sent.
 */
package com.cyvira.userprofilev2.profilehome.presentation.viewpager

import androidx.annotation.StringRes
import com.cyvira.userprofilev2.R

/**
 * Pages of the profile home. The name is also the feature sent when a guest is redirected from a
 * tab.
 */
enum class ProfileTab(@StringRes val titleResId: Int) {
    INFO(R.string.profile_tab_info),
    FEED(R.string.profile_tab_feed),
    ACTIVITY(R.string.profile_tab_activity),
    SURFACE_ART_LOOKS(R.string.profile_tab_ai_looks),
    QUICKPLAY_ASSETS(R.string.profile_tab_qp_assets),
    QUICKPLAY_GAMES(R.string.profile_tab_qp_games),
    QUICKPLAY_VIDEOS(R.string.profile_tab_qp_videos),
}
