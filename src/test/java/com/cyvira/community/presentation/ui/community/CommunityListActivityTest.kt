/*
 * Robolectric tests that drive the app from its home screen into the community list opened by the
 * feed's drawer. They seed and read the in-memory backend that BackendRule exposes, signed in as
 * user-asha. AppDriver starts activities by class name, taps views through text or "id:" steps,
 * and polls until a condition holds. Each test first waits for the feed to show Arcade Hub,
 * because the drawer needs the feed's community. The first test checks that a group shows only its
 * top threads until "See more" is tapped, and that a picked thread reloads the feed; the second
 * checks sharing and the game page link.
 */
package com.cyvira.community.presentation.ui.community

import backend.ForumThread
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cyvira.android.launcher.AppDriver
import com.cyvira.community.presentation.ui.feed.fragment.CommunityTabFragmentV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

/**
 * The Robolectric runner lets activities, fragments and views run on the JVM without a device.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityListActivityTest {
    /**
     * The rule is built with the signed-in user's id, and its state is seeded before the app
     * starts and read after each action.
     */
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun theListPicksAThreadLoadsMoreThreadsAndTheFeedReloadsWithIt() {
        val general = backend.state.group("grp-arcade-general")!!
        // Two more threads in grp-arcade-general, with the ids thr-Events and thr-Trades; before
        // "See more" is tapped the list shows Events but not Trades.
        listOf("Events", "Trades").forEach { general.threads.add(ForumThread("thr-$it", it, null, "NONE", general.id, "comm-arcade")) }
        // Moving post-link into thr-Trades makes it the only post that the feed should hold once
        // Trades is picked.
        backend.state.post("post-link").threadId = "thr-Trades"
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        // The feed has its community before the drawer opens.
        driver.settleUntil(15000) { "Arcade Hub" in driver.texts() }

        // The drawer opens the list with the feed's community, its groups and their top threads.
        driver.step("click id:drawerButton")
        // settleUntil returns whether its condition came true within the given milliseconds, so
        // its result can be asserted; above, the wait for Arcade Hub only paces the steps.
        assertTrue(driver.settleUntil(15000) { "Events" in driver.texts() })
        assertTrue(driver.texts().containsAll(listOf("Arcade Hub", "General", "Share Something", "AI Looks")))
        assertFalse("Trades" in driver.texts())
        // The General group's "See more", the first of the list's (the phone's screen shows every group's).
        fun seeMore(view: View): View? = view.takeIf { (it as? TextView)?.text?.toString() == "See more" }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { seeMore(group.getChildAt(it)) } }
        // seeMore searches the view tree depth-first for the first TextView reading "See more";
        // the text itself may not take clicks, so the walk goes up through its parents to the
        // first clickable one, and first() throws if none is clickable.
        generateSequence(seeMore(driver.current!!.window.decorView)) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue(driver.settleUntil(15000) { "Trades" in driver.texts() })

        // A thread and confirm hand the selection back; the feed reloads with that thread's posts.
        driver.step("click Trades")
        driver.step("click id:confirmButton")
        // After confirm, the home activity is current again, and its feed tab is the
        // CommunityTabFragmentV2 in its support fragment manager.
        val feed = (driver.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CommunityTabFragmentV2>().first()
        // The paging adapter's snapshot must hold exactly post-link, which shows that the feed now
        // pages only the chosen thread.
        assertTrue(driver.settleUntil(15000) { feed.feedAdapter!!.snapshot().items.map { it.postId } == listOf("post-link") })
        assertTrue(driver.settleUntil(15000) { driver.texts().containsAll(listOf("Trades", "Patch notes are out")) })
    }

    @Test
    fun theListSharesItsCommunityAndOpensItsGamePage() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.settleUntil(15000) { "Arcade Hub" in driver.texts() }
        driver.step("click id:drawerButton")
        assertTrue(driver.settleUntil(15000) { "Share Something" in driver.texts() })

        // click returns whether a view with that text was found and tapped.
        assertTrue(driver.click("Share"))
        // The share goes through the platform chooser: the shadow application records the started
        // intent, and the real share intent travels inside EXTRA_INTENT with text ending in the
        // community's path.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/c/comm-arcade"))

        // The community's game, Sky Runner, has its page.
        driver.step("click Game page")
        assertTrue(driver.settleUntil(15000) { "Sky Runner" in driver.texts() })
        // The class is compared by its name string.
        assertEquals("com.cyvira.play.gamedetails.presentation.ui.GamePageActivity", driver.current!!.javaClass.name)
    }
}
