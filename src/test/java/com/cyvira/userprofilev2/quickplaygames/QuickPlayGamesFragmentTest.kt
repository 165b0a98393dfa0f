/*
 * Tests the quick play tabs of a profile. Before the app starts, the backend's raw quick play data
 * is rewritten to hold twelve continue-playing games. The first row of each tab is tapped and the
 * launch data handed to the Unity screen is checked. Explore more must then list all twelve games.
 */
package com.cyvira.userprofilev2.quickplaygames

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.userprofilev2.openProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class QuickPlayGamesFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    private fun AppDriver.list(id: String): RecyclerView? {
        val activity = current!!
        // Windows are searched from the last one, so a list in the topmost window wins; the id is
        // resolved by name at run time.
        return windows().reversed().firstNotNullOfOrNull { it.findViewById<RecyclerView>(activity.resources.getIdentifier(id, "id", activity.packageName)) }
    }

    /** Taps the first row of the list [id], and returns the launch data the Unity screen was given, and goes back. */
    private fun AppDriver.tapFirst(id: String): String {
        // settleFor yields the first row's view holder, whose item view is clicked directly.
        settleFor { list(id)?.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        settle(500)
        val unity = current!!
        assertEquals("NostraUnityActivity", unity.javaClass.simpleName)
        unity.finish()
        settle(300)
        // Read after finish from the kept intent; orEmpty turns a missing extra into "", which
        // contains no id.
        return unity.intent.getStringExtra("launch_data").orEmpty()
    }

    @Test
    fun theQuickPlayTabsHandATappedItemToUnityAndExploreMoreListsASectionInPages() {
        // Twelve games to continue: the section shows "explore more", the listing takes two pages.
        @Suppress("UNCHECKED_CAST")
        (backend.state.raw["quick_play"] as MutableMap<String, Any?>).let { quickPlay ->
            val section = quickPlay["profile_games_section"] as MutableMap<String, Any?>
            val game = (section["CONTINUE_PLAYING"] as List<Map<String, Any?>>).first()
            // Each copy is the first game with only its postId changed, for example qp-post-3 when
            // it is 3.
            val games = (1..12).map { game + ("postId" to "qp-post-$it") }
            quickPlay["getContinuePlayingPosts"] = games
            // The section gets five of the twelve games, so it has more than it shows.
            section["CONTINUE_PLAYING"] = games.take(5)
        }
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.openProfile("user-asha")

        driver.step("click Assets")
        assertTrue(driver.tapFirst("assetsRecyclerView").contains("char-asha-1"))
        driver.step("click Videos")
        assertTrue(driver.tapFirst("videosRecyclerView").contains("qp-video-1"))
        driver.step("click Games")
        assertTrue(driver.settleUntil(15000) { driver.texts().containsAll(listOf("CONTINUE PLAYING", "LIKED GAMES")) })
        assertTrue(driver.tapFirst("recyclerViewQuickPlaySection").contains("qp-post-1"))

        driver.step("click Explore more")
        // All twelve rows must reach the adapter, whatever page size the listing uses.
        assertTrue(driver.settleUntil { driver.list("recyclerViewGamesListing")?.adapter?.itemCount == 12 })
    }
}
