/*
 * Gives ViewPager2 one fragment per ProfileTab in tabsList, in list order, so the page count and
 * each page's content come from the same list. Most tabs receive the viewed user's id as a
 * "userId" argument, with a null userId turned into an empty string by orEmpty. Two tabs get no
 * arguments at all.
 */
package com.cyvira.userprofilev2.profilehome.presentation.viewpager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvira.userprofilev2.profile_ai_looks.presentation.ProfileAiLooksFragment
import com.cyvira.userprofilev2.profileactivity.presentation.ProfileActivityFragment
import com.cyvira.userprofilev2.profilefeed.presentation.ProfileFeedFragment
import com.cyvira.userprofilev2.profileinfo.presentation.ProfileInfoFragment
import com.cyvira.userprofilev2.quickplayassets.QuickPlayAssetsFragment
import com.cyvira.userprofilev2.quickplaygames.QuickPlayGamesFragment
import com.cyvira.userprofilev2.quickplayvideos.QuickPlayVideosFragment

class ProfilePagerAdapter(
    activity: FragmentActivity,
    private val userId: String?,
    private val tabsList: ArrayList<ProfileTab>
) : FragmentStateAdapter(activity) {

    /**
     * The page count must match the list that createFragment indexes, or a position could fall
     * outside tabsList.
     */
    override fun getItemCount(): Int = tabsList.size


    /**
     * Each call builds a new fragment for the tab at that position. For example, with tabsList
     * [INFO, FEED], position 1 yields a ProfileFeedFragment carrying the "userId" argument.
     */
    override fun createFragment(position: Int): Fragment = when(tabsList[position]){
        ProfileTab.INFO -> ProfileInfoFragment().apply {
            arguments = Bundle().apply { putString("userId", userId.orEmpty()) }
        }

        ProfileTab.FEED -> ProfileFeedFragment().apply {
            arguments = Bundle().apply { putString("userId", userId.orEmpty()) }
        }

        ProfileTab.ACTIVITY -> ProfileActivityFragment().apply {
            arguments = Bundle().apply { putString("userId", this@ProfilePagerAdapter.userId.orEmpty()) }
        }

        // SURFACE_ART_LOOKS and QUICKPLAY_GAMES are created with no arguments, so these pages
        // receive no userId.
        ProfileTab.SURFACE_ART_LOOKS -> ProfileAiLooksFragment()

        ProfileTab.QUICKPLAY_ASSETS -> QuickPlayAssetsFragment().apply {
            arguments = Bundle().apply { putString("userId", this@ProfilePagerAdapter.userId.orEmpty()) }
        }

        ProfileTab.QUICKPLAY_GAMES -> QuickPlayGamesFragment()

        ProfileTab.QUICKPLAY_VIDEOS -> QuickPlayVideosFragment().apply {
            arguments = Bundle().apply { putString("userId", userId.orEmpty()) }
        }
    }
}
