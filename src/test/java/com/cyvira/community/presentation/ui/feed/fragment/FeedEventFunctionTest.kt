package com.cyvira.community.presentation.ui.feed.fragment

import backend.BackendStandIn
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedEventFunctionTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        System.setProperty("nostra.api.host", backend.baseUrl)
        NostraSharedPreferences.getLoginPreference().putValue("user-asha", "user_id")
        NostraSharedPreferences.getLoginPreference().putValue("seed-token-asha", "user_auth_token")
    }

    @After
    fun stopBackend() {
        NostraSharedPreferences.getLoginPreference().putValue("", "user_id")
        NostraSharedPreferences.getLoginPreference().putValue("", "user_auth_token")
        System.clearProperty("nostra.api.host")
        backend.stop()
    }

    /** Clicks [target], returns the started screen and the data it was given, and goes back. */
    private fun AppDriver.opens(target: String): Pair<String, String?> {
        step("click $target")
        val screen = current!!
        val opened = screen.javaClass.simpleName to screen.intent.getStringExtra("redirectionDataKey")
        screen.finish()
        settle(300)
        return opened
    }

    @Test
    fun aFeedPostReactsAndOpensItsScreens() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.settle(2000)

        driver.step("click id:reactionsContainer")
        driver.settle(500)
        assertEquals("NOSTRA_LIKE", backend.state.post("post-welcome").reactions["user-asha"])

        val (reactions, reactionsData) = driver.opens("id:likeReactionImageView")
        assertEquals("ReactionDetailsActivity", reactions)
        assertTrue(reactionsData!!.contains("post-welcome"))
        val (profile, profileData) = driver.opens("asha_plays")
        assertEquals("ProfileActivity", profile)
        assertTrue(profileData!!.contains("user-asha"))
        val (details, detailsData) = driver.opens("Welcome to Arcade Hub! Share your best runs here.")
        assertEquals("PostDetailsActivity", details)
        assertTrue(detailsData!!.contains("post-welcome"))
        val (chat, chatData) = driver.opens("id:sendView")
        assertEquals("SendPostByChatActivity", chat)
        assertTrue(chatData!!.contains("post-welcome"))
    }
}
