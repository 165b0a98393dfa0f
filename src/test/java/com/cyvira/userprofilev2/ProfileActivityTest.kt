/*
 * Walks the profile screen through several users. Another user's profile shows name, handle, bio
 * and five of the seven tabs. Follow records the follow at the backend and hides the button,
 * Message opens chat, and reopening the profile shows one follower. The user's own profile from
 * home's fourth tab shows all seven tabs. Unblock clears a block and shows the bio. A guest stays
 * on the first tab and is sent to login. Login state lives in shared preferences, so logIn
 * switches the user for later screens mid-test.
 */
package com.cyvira.userprofilev2

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    @get:Rule
    val backend = BackendRule()

    private fun logIn(user: String) {
        NostraSharedPreferences.getLoginPreference().putValue("user-$user", "user_id")
        NostraSharedPreferences.getLoginPreference().putValue("seed-token-$user", "user_auth_token")
    }


    /**
     * Searches every window, topmost first, for the view with that resource name and reports
     * whether it is shown; a view missing from all windows counts as not shown.
     */
    private fun AppDriver.shown(id: String): Boolean {
        val activity = current!!
        val view = windows().reversed().firstNotNullOfOrNull { it.findViewById<View>(activity.resources.getIdentifier(id, "id", activity.packageName)) }
        return view?.isShown == true
    }

    /**
     * Tab titles in screen order; filtering the screen's texts against them gives the visible tabs
     * in order.
     */
    private val tabs = listOf("Info", "Posts", "Activity", "AI Looks", "Assets", "Games", "Videos")

    @Test
    fun theProfileShowsItsUserFollowsMessagesUnblocksAndHoldsGuests() {
        logIn("asha")
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.openProfile("user-chen")
        assertEquals("com.cyvira.userprofilev2.ProfileActivity", driver.current!!.javaClass.name)
        val texts = driver.texts()
        assertTrue(texts.containsAll(listOf("Chen Li", "chen_li", "Racing games all day")))
        // AI Looks and Games are absent on another user's profile.
        assertEquals(listOf("Info", "Posts", "Activity", "Assets", "Videos"), texts.filter { it in tabs })

        // Follow: the button goes, and both users' counts change for the next screens that read them.
        driver.step("click id:btnFollow")
        // Waits for both the backend follow and the button hiding, since the two happen
        // separately.
        driver.settleUntil(15000) { ("user-asha" to "user-chen") in backend.state.follows && !driver.shown("btnFollow") }
        assertTrue(("user-asha" to "user-chen") in backend.state.follows)
        assertFalse(driver.shown("btnFollow"))
        driver.step("click id:btnMessage")
        driver.settleUntil(15000) { driver.current!!.javaClass.simpleName == "ChatMessagingActivity" }
        assertEquals("com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity", driver.current!!.javaClass.name)
        driver.current!!.finish()
        driver.settle(300)
        // Opened again so the counts are read fresh; after the follow the followers count is 1.
        driver.openProfile("user-chen")
        assertTrue(driver.shown("textViewFollowersCount"))
        assertEquals("1", driver.current!!.findViewById<TextView>(R.id.textViewFollowersCount)!!.text.toString())
        // Finishes the reopened profile and then the first one, to get back to home.
        repeat(2) { driver.current!!.finish(); driver.settle(300) }

        // Own profile, from home's Profile tab: seven tabs and the new following count.
        driver.step("click id:fourthTab")
        // Waits until the seven tabs, the name, the handle and the count have all loaded.
        driver.settleUntil(15000) { driver.texts().containsAll(tabs + listOf("Asha Rao", "asha_plays", "3")) }
        assertEquals(tabs, driver.texts().filter { it in tabs })
        assertTrue(driver.texts().containsAll(listOf("Asha Rao", "asha_plays", "3")))

        // Unblock: Dara has blocked Eli.
        logIn("dara")
        driver.openProfile("user-eli")
        assertTrue(driver.shown("btnUnblock"))
        driver.step("click id:btnUnblock")
        // Waits for the block to be gone at the backend, Follow to reappear and the profile's bio
        // to show.
        driver.settleUntil(15000) { backend.state.blocks.isEmpty() && driver.shown("btnFollow") && "Trolls a lot" in driver.texts() }
        assertTrue(backend.state.blocks.isEmpty())
        assertTrue(driver.shown("btnFollow"))
        assertTrue(driver.texts().contains("Trolls a lot"))

        // A guest is held on the first tab and sent to login.
        NostraSharedPreferences.getLoginPreference().putValue(true, "is_guest_login")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ProfileActivity::class.java).putExtra("redirectionDataKey", "user-chen")
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)!!
        // As a guest, selecting tab 1 leaves the pager on item 0 and starts AuthActivity instead.
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        assertEquals(0, pager.currentItem)
        assertEquals("com.selrofen.nostra_login.ui.AuthActivity", shadowOf(app).nextStartedActivity.component!!.className)
        // A guest is sent back from the profile screen once it resumes. The driver's settle also runs
        // a frame its screens still wait for, whose layout pass would hold the posted back press.
        driver.settle(300)
        assertTrue(activity.isFinishing)
    }
}
