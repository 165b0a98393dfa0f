/*
 * Checks the followers and following lists reached from a profile's counts, on a screen of the
 * configured size, signed in as user-asha. The tests open the signed-in user's followers from the
 * home screen's fourth tab. They also cover following from a row, opening a row's profile by
 * tapping beside the name, and a retry state when the profile's user is missing from the backend.
 * Once that user is restored, the list shows as empty. A following row must act on the followed
 * user, not the list's owner.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation

import com.cyvira.android.launcher.AppDriver
import com.cyvira.userprofilev2.openProfile
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FollowersFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")


    @Test
    fun theMeTabsFollowersCountOpensTheSignedInUsersFollowers() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.step("click id:fourthTab")
        driver.step("click id:textViewFollowersCount")
        assertTrue(driver.settleUntil { driver.texts().containsAll(listOf("Followers", "benbuilds", "chen_li", "dara_o")) })
    }

    @Test
    fun theFollowListsFollowOpenAProfileAndShowTheEmptyAndRetryStates() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.openProfile("user-asha")

        // Followers: every follower, a follow back, and a tap on the avatar opens the profile.
        driver.step("click id:textViewFollowersCount")
        assertTrue(driver.settleUntil { driver.texts().containsAll(listOf("Followers", "benbuilds", "chen_li", "dara_o")) })
        driver.step("click Follow")
        // follows holds pairs of follower and followed ids, so this pair means user-asha now
        // follows user-chen.
        assertTrue(driver.settleUntil { ("user-asha" to "user-chen") in backend.state.follows })
        // clickBeside returns whether it found something to tap next to the name.
        assertTrue(driver.clickBeside("chen_li"))
        driver.settle(500)
        assertTrue(driver.current!!.intent.getStringExtra("redirectionDataKey")!!.contains("user-chen"))
        driver.current!!.finish()
        driver.settle(300)
        driver.step("back")
        driver.step("click id:textViewFollowingCount")
        assertTrue(driver.settleUntil { driver.texts().containsAll(listOf("Following", "benbuilds", "dara_o", "chen_li")) })

        // A failed page shows retry; once the backend answers, retry loads the (empty) list.
        driver.openProfile("user-eli")
        // Removing user-eli after the profile has opened makes the followers request fail. Putting
        // the same object back lets Retry load an empty list.
        val eli = backend.state.users.remove("user-eli")!!
        driver.step("click id:textViewFollowersCount")
        assertTrue(driver.settleUntil { "Retry!" in driver.texts() })
        backend.state.users["user-eli"] = eli
        driver.step("click Retry!")
        assertTrue(driver.settleUntil { "No followers yet" in driver.texts() && "Retry!" !in driver.texts() })
    }

    @Test
    fun aFollowingRowFollowsAndOpensTheFollowedUserNotTheListsOwner() {
        // Added under the state's lock before the app starts, so user-eli's following list
        // includes user-chen.
        synchronized(backend.state) { backend.state.follows.add("user-eli" to "user-chen") }
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.openProfile("user-eli")
        driver.step("click id:textViewFollowingCount")
        assertTrue(driver.settleUntil { "chen_li" in driver.texts() })
        driver.step("click Follow")
        assertTrue(driver.settleUntil { ("user-asha" to "user-chen") in backend.state.follows })
        assertTrue(driver.clickBeside("chen_li"))
        driver.settle(500)
        assertTrue(driver.current!!.intent.getStringExtra("redirectionDataKey")!!.contains("user-chen"))
    }
}
