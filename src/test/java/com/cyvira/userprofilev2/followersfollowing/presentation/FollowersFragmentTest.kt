package com.cyvira.userprofilev2.followersfollowing.presentation

import android.widget.TextView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.userprofilev2.R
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
    val backend = BackendRule()

    private fun AppDriver.openProfile(userId: String) {
        val from = current
        NostraRedirectionManager.openProfile(current!!, NostraRedirectionDataModel(ScreenName.USER_PROFILE, userId))
        // The new profile screen shows its user's name once the backend has answered.
        settleUntil(15000) { current !== from && current!!.findViewById<TextView>(R.id.textViewFullName)?.text?.isNotEmpty() == true }
    }

    @Test
    fun theFollowListsFollowOpenAProfileAndShowTheEmptyAndRetryStates() {
        NostraSharedPreferences.getLoginPreference().putValue("user-asha", "user_id")
        NostraSharedPreferences.getLoginPreference().putValue("seed-token-asha", "user_auth_token")
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.openProfile("user-asha")

        // Followers: every follower, a follow back, and a tap on the avatar opens the profile.
        driver.step("click id:textViewFollowersCount")
        assertTrue(driver.settleUntil { driver.texts().containsAll(listOf("Followers", "benbuilds", "chen_li", "dara_o")) })
        driver.step("click Follow")
        assertTrue(driver.settleUntil { ("user-asha" to "user-chen") in backend.state.follows })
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
        val eli = backend.state.users.remove("user-eli")!!
        driver.step("click id:textViewFollowersCount")
        assertTrue(driver.settleUntil { "Retry!" in driver.texts() })
        backend.state.users["user-eli"] = eli
        driver.step("click Retry!")
        assertTrue(driver.settleUntil { "No followers yet" in driver.texts() && "Retry!" !in driver.texts() })
    }
}
