/*
 * Serves the home pager's pages from a prepared map of tab fragments, looking each position up by
 * its tab entry and keeping references to the community and play fragments once they are created.
 * selectThreadFromArguments turns a bundle of community, group and thread ids into a thread
 * selection on the activity's community view model. It acts only after createFragment has produced
 * the community page.
 */
package com.cyvira.android.presentation.home.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvira.chat.conversationlist.presentation.ui.ChatTabFragment
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.community.presentation.ui.feed.fragment.CommunityTabFragmentV2
import com.cyvira.play.gamediscovery.presentation.ui.PlayTabFragment
import com.cyvira.userprofilev2.profilehome.presentation.viewpager.ProfileTabFragment

internal class HomeViewPagerStateAdapter(
    private val activity: NostraHomeActivity,
    private val tabFragments: LinkedHashMap<BottomNavTabs, Fragment>
) : FragmentStateAdapter(activity) {

    /**
     * One page per registered tab, so every tab's position can be selected.
     */
    private var itemCount: Int = tabFragments.size
    /**
     * Only createFragment sets this; until then selectThreadFromArguments ignores the community
     * tab.
     */
    internal var communityTab: CommunityTabFragmentV2? = null
    /**
     * Set when the play page is created.
     */
    internal var playTab: PlayTabFragment? = null

    override fun getItemCount(): Int = itemCount

    override fun createFragment(position: Int): Fragment {
        // Each branch compares position with that tab's c() value. A cast throws
        // ClassCastException if the map holds another fragment type for that tab, and a position
        // that matches no tab throws IllegalArgumentException.
        return when (position) {
            BottomNavTabs.CONNECT.c() -> {
                val connectTab =
                    BottomNavTabs.CONNECT.a(tabFragments) as CommunityTabFragmentV2
                communityTab = connectTab
                connectTab
            }

            BottomNavTabs.PLAY.c() -> {
                val playTab =
                    BottomNavTabs.PLAY.a(tabFragments) as PlayTabFragment
                this.playTab = playTab
                playTab
            }

            BottomNavTabs.CHAT.c() -> {
                val chatTab =
                    BottomNavTabs.CHAT.a(tabFragments) as ChatTabFragment
                chatTab
            }

            BottomNavTabs.QUICK.c() -> {
                val quickPlayTab =
                    BottomNavTabs.QUICK.a(tabFragments)
                quickPlayTab
            }

            BottomNavTabs.PROFILE.c() -> {
                val profileTab =
                    BottomNavTabs.PROFILE.a(tabFragments) as ProfileTabFragment
                profileTab
            }

            else -> throw IllegalArgumentException("Invalid position")
        }
    }

    fun selectThreadFromArguments(
        fragment: Fragment,
        arguments: Bundle?
    ) {
        when (fragment) {
            is CommunityTabFragmentV2 -> {
                // Returns before reading the arguments if the community page does not exist yet,
                // so an early call drops the selection.
                communityTab ?: return
                arguments?.let { bundle ->
                    val communityName = bundle.getString("community_id")
                    val groupId = bundle.getString("group_id")
                    val channelName = bundle.getString("thread_id")
                    val threadType = bundle.getString("selected_thread_type")

                    // A missing selected_thread_type falls back to HOME; any other string must
                    // exactly match a SelectedThreadType constant name, or valueOf throws
                    // IllegalArgumentException.
                    val jumpThreadType = if (threadType == null) {
                        SelectedThreadType.HOME
                    } else {
                        SelectedThreadType.valueOf(threadType)
                    }

                    // community_id fills selectedCommunityId and thread_id fills selectedThreadId;
                    // a missing key leaves that field null.
                    val selectedThreadState = SelectedThreadState(
                        selectedThreadId = channelName,
                        selectedGroupId = groupId,
                        selectedCommunityId = communityName,
                        selectedThreadType = jumpThreadType
                    )
                    // The community tab shares the activity's view model.
                    activity.communityTabViewModel.selectThread(selectedThreadState)
                }
            }

            is ProfileTabFragment -> {

            }

            is PlayTabFragment -> {

            }

            is ChatTabFragment -> {

            }
        }
    }

}
