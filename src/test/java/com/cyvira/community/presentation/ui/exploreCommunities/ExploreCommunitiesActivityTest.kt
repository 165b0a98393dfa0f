/*
 * Robolectric test for the explore communities screen, reached from the feed's drawer as
 * user-asha. It seeds 25 extra communities, Guild 1 to Guild 25, so explore must page. Scrolling
 * repeatedly to the last row makes the adapter grow to 27 rows. Guild 25 comes last, and Arcade
 * Hub, which user-asha has already joined, is left out. Joining the last row switches its button
 * to Open and adds the membership in backend state. Open then shows that community in
 * CommunityListActivity.
 */
package com.cyvira.community.presentation.ui.exploreCommunities

import backend.Community
import com.cyvira.android.launcher.AppDriver
import com.cyvira.community.presentation.ui.community.CommunityListActivity
import com.cyvira.community.presentation.ui.exploreCommunities.viewholder.ExploreCommunityViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class ExploreCommunitiesActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun exploreLoadsMorePagesOnScrollJoinsACommunityAndOpensItInTheList() {
        (1..25).forEach { backend.state.communities.add(Community("comm-x$it", "Guild $it", null, null)) }
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        // The feed has its community before the drawer opens.
        driver.settleUntil(15000) { "Arcade Hub" in driver.texts() }
        driver.step("click id:drawerButton")
        assertTrue(driver.settleUntil(15000) { "Share Something" in driver.texts() })
        driver.step("click Explore communities")
        assertTrue(driver.settleUntil(15000) { "Racers Club" in driver.texts() })

        // Pages follow as the list nears its end, and joined communities are left out.
        val explore = driver.current as ExploreCommunitiesActivity
        val list = explore.binding.rvCommunityList
        // Fewer than 27 rows at first shows that the first page did not hold every community.
        assertTrue(explore.communityListAdapter.itemCount < 27)
        assertTrue(driver.settleUntil(15000) {
            // The scroll runs inside the condition, so each polling round reaches the newest last
            // row and asks for another page until there are 27.
            list.scrollToPosition(explore.communityListAdapter.itemCount - 1)
            explore.communityListAdapter.itemCount == 27
        })
        assertEquals("Guild 25", explore.viewModel.uiState.value.communities.last().name)
        assertTrue("Arcade Hub" !in explore.viewModel.uiState.value.communities.map { it.name })

        // Join, then open: the community list shows the community opened.
        list.scrollToPosition(26)
        // button() looks up the holder at position 26 on every call, so it reads whatever view is
        // bound there after the state changes; settleFor returns the condition's non-null value
        // once the row is laid out.
        fun button() = driver.settleFor { list.findViewHolderForAdapterPosition(26) as ExploreCommunityViewHolder? }.binding.btnJoin
        button().performClick()
        // The same button reads Open once the join is done, and a second tap then opens the
        // community.
        assertTrue(driver.settleUntil(15000) { button().text == "Open" })
        assertTrue("user-asha" in backend.state.community("comm-x25").members)
        button().performClick()
        assertTrue(driver.settleUntil(15000) { driver.current is CommunityListActivity && "Guild 25" in driver.texts() })
    }
}
