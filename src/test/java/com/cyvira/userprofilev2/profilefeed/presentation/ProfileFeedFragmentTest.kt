/*
 * Tests the feed, activity and AI looks tabs of a profile on a fixed screen size. Two helpers read
 * what a click starts: opens follows the new screen and finishes it, while started only reads the
 * intent from the activity shadow. fragments flattens the whole fragment tree so the AI looks
 * fragment's view model can be read directly. A result handed to the profile activity then
 * triggers the list refresh.
 */
package com.cyvira.userprofilev2.profilefeed.presentation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cyvira.android.launcher.AppDriver
import com.cyvira.userprofilev2.openProfile
import com.cyvira.userprofilev2.profile_ai_looks.presentation.ProfileAiLooksFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileFeedFragmentTest {
    @get:Rule
    val backend = BackendRule("user-dara")

    /** Clicks [target], returns the started screen and the data it was given, and goes back. */
    private fun AppDriver.opens(target: String): Pair<String, String?> {
        step("click $target")
        val screen = current!!
        // Pairs the started screen's simple class name with its redirectionDataKey extra, which
        // may be null.
        val opened = screen.javaClass.simpleName to screen.intent.getStringExtra("redirectionDataKey")
        screen.finish()
        // 300 ms lets the previous screen come back before the caller's next step.
        settle(300)
        return opened
    }

    /** Clicks [target] without following what it starts, and returns the intent it started. */
    private fun AppDriver.started(target: String): Intent {
        check(click(target))
        // nextStartedActivity removes the intent it returns from the shadow's queue, so each call
        // reads the next launch.
        return shadowOf(current!!).nextStartedActivity
    }

    /**
     * Walks depth first and lists each fragment before its children: a top-level fragment A
     * holding child B gives [A, B].
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theFeedActivityAndAiLooksTabsListTheUsersItemsAndOpenThem() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.openProfile("user-dara")
        // Kept because the AI looks fragment and the refresh result are both reached through this
        // activity.
        val profile = driver.current!!

        // Feed tab: the user's posts, with the feed's actions.
        driver.step("click Posts")
        assertTrue(driver.settleUntil { "Patch notes are out" in driver.texts() })
        driver.step("click id:reactionsContainer")
        assertTrue(driver.settleUntil { backend.state.post("post-link").reactions["user-dara"] == "NOSTRA_LIKE" })

        // Activity tab: comment and reaction history; a tap opens the post.
        driver.step("click Activity")
        assertTrue(driver.settleUntil { driver.texts().containsAll(listOf("Commented on a post", "Reacted to a post")) })
        val (details, detailsData) = driver.opens("Reacted to a post")
        assertEquals("PostDetailsActivity", details)
        assertTrue(detailsData!!.contains("post-discussion"))

        // AI looks tab: the grid, create, full screen, and a refresh after a look was deleted there.
        driver.step("click AI Looks")
        // Written as a lambda so that each call inside settleUntil reads the view model's current
        // list.
        val looks = { fragments((profile as FragmentActivity).supportFragmentManager).filterIsInstance<ProfileAiLooksFragment>().first().viewModel.state.value.avatarList }
        assertTrue(driver.settleUntil { looks().map { it.id } == listOf("av-dara-1") })
        // shortClassName can carry a package part, so only the text after the last dot is
        // compared.
        assertEquals("AiLooksActivity", driver.started("id:btnCreate").component!!.shortClassName.substringAfterLast('.'))
        val fullScreen = driver.started("id:image")
        assertEquals("AiLooksFullscreenActivity", fullScreen.component!!.shortClassName.substringAfterLast('.'))
        assertTrue(fullScreen.getStringExtra("redirectionDataKey")!!.contains("av-dara-1"))
        // Emptied before the result is delivered, so a reload can only come back empty.
        backend.state.aiLooks["user-dara"]!!.clear()
        // Plays the full-screen screen returning RESULT_OK with ARG_REFRESH_AVATAR_LIST set, which
        // makes the profile reload its looks.
        shadowOf(profile).receiveResult(Intent(profile, Class.forName("com.cyvira.surface.art.fullscreen.AiLooksFullscreenActivity")), Activity.RESULT_OK,
            Intent().putExtra("ARG_REFRESH_AVATAR_LIST", true))
        assertTrue(driver.settleUntil { looks().isEmpty() })
    }
}
