/*
 * Opens a game page for game-skyrunner and checks several parts of it. These are the title and
 * install button, the trailer on the shared player, the about card thumbnail and the tab titles.
 * It then follows install to an activity whose data names the game's package. It also follows the
 * Events tab to a card that opens the fullscreen widget, and Similar games to a deep link that
 * resolves back to GamePageActivity. The raw game data is edited before the activity starts, so
 * the about card's media points at the backend's media route. NATIVE graphics mode lets the
 * thumbnail decode into a BitmapDrawable.
 */
package com.cyvira.play.gamedetails.presentation.ui

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.presentation.ui.widgets.exoplayer.NostraExoPlayerManager
import com.cyvira.play.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GamePageFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun theGamePageShowsItsSectionsInStepWithTheTabsAndOpensCardsAndSimilarGames() {
        // The about card's video has a picture for its thumbnail.
        val game = (backend.state.raw["games"] as List<*>)[0] as Map<*, *>
        // The path is games[0].game_page_sections[0].data.about_data.content[0].media. The cast to
        // MutableMap is unchecked, so the raw data must hold a mutable map there.
        val about = (((game["game_page_sections"] as List<*>)[0] as Map<*, *>)["data"] as Map<*, *>)["about_data"] as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val media = ((about["content"] as List<*>)[0] as Map<*, *>)["media"] as MutableMap<String, Any?>
        media["url"] = "${backend.baseUrl}/media/posts/storm.mp4"
        media["thumbnail"] = "${backend.baseUrl}/media/posts/storm.jpg"
        val driver = AppDriver()
        driver.start(GamePageActivity::class.java.name, mapOf("redirectionDataKey" to "game-skyrunner"))
        driver.settleUntil(15000) { "Sky Runner" in driver.texts() && "Install" in driver.texts() }
        val page = driver.current!!
        val texts = driver.texts()
        assertTrue(texts.toString(), "Sky Runner" in texts && "Install" in texts)
        // The trailer is read from the player shared through NostraExoPlayerManager. Its current
        // item's URI must be the trailer address.
        val hero = NostraExoPlayerManager.simplePlayer.get().currentMediaItem?.localConfiguration?.uri
        assertEquals("https://assets.example/games/skyrunner-trailer.mp4", hero.toString())
        assertTrue(driver.settleUntil(15000) { page.findViewById<ImageView>(R.id.ivAboutItem)?.drawable is BitmapDrawable })
        val tabs = page.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("About", "Videos", "Events", "What's new", "Ratings", "Similar games"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        assertTrue(driver.click("id:installContainer"))
        assertTrue(shadowOf(page).nextStartedActivity.dataString!!.contains("com.example.skyrunner"))

        val recycler = page.findViewById<RecyclerView>(R.id.recycler)!!
        // Tab 2 is Events in the list above. Selecting it must scroll the recycler until position
        // 2 is the first visible, so the tab index matches the section position.
        tabs.getTabAt(2)!!.select()
        driver.settleUntil { (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 2 }
        assertEquals(2, (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        driver.step("click Cloud Cup")
        assertEquals("com.cyvira.play.gamedetails.fullscreen.presentation.ui.FullscreenGamePageWidgetActivity", driver.current!!.javaClass.name)
        // finish and a short settle return to the game page before the next tab is selected.
        driver.current!!.finish()
        driver.settle(300)

        tabs.getTabAt(5)!!.select()
        // click returns whether it found the text, so the wait retries until the similar games row
        // has loaded.
        assertTrue(driver.settleUntil(15000) { driver.click("Drift King") })
        val similar = shadowOf(page).nextStartedActivity
        assertEquals("nostra://game-details?gameId=game-driftking", similar.dataString)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(similar, 0)!!.activityInfo.name
        assertEquals(GamePageActivity::class.java.name, target)
        // nextStartedActivity only records the intent, so the resolved activity is built and shown
        // by hand with Robolectric.buildActivity.
        val next = Robolectric.buildActivity(GamePageActivity::class.java, similar).setup().visible().get()
        driver.settleUntil(15000) { next.findViewById<TextView>(R.id.gameTitle)!!.text.toString() == "Drift King" }
        assertEquals("Drift King", next.findViewById<TextView>(R.id.gameTitle)!!.text.toString())
    }
}
