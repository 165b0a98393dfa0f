/*
 * Tests the participant picker in two parts. Asha picks an existing contact and lands in their
 * chat with its history. Eli, who has no friends, is sent from the picker to the suggestions
 * screen and follows someone there. The login is switched by writing the user id and token into
 * the login preferences, so the rule is created without a fixed user.
 */
package com.cyvira.chat.selectparticipant.presentation

import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class ChatSelectParticipantActivityTest {
    @get:Rule
    val backend = BackendRule()

    private fun logIn(user: String) {
        val login = NostraSharedPreferences.getLoginPreference()
        // putValue takes the value first and the key second; tokens follow seed-token-<name>, e.g.
        // asha gives seed-token-asha.
        login.putValue("user-$user", "user_id")
        login.putValue("seed-token-$user", "user_auth_token")
    }

    @Test
    fun thePickerOpensAChatOrLeadsAFriendlessUserToSuggestionsToFollow() {
        logIn("asha")
        val driver = AppDriver()
        driver.start(ChatSelectParticipantActivity::class.java.name)
        driver.step("click benbuilds")
        // Waits for both the chat screen and the existing message text of that chat.
        driver.settleUntil(15000) { driver.current?.javaClass?.simpleName == "ChatMessagingActivity" && "Sure, 9pm" in driver.texts() }
        assertEquals("com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity", driver.current!!.javaClass.name)
        assertTrue(driver.texts().contains("Sure, 9pm"))

        // Eli follows nobody and nobody follows Eli: the picker offers suggested friends.
        logIn("eli")
        val eli = AppDriver()
        eli.start(ChatSelectParticipantActivity::class.java.name)
        // The done button shows once the empty list of friends is in.
        eli.step("click id:done_button")
        eli.settleUntil(15000) { eli.current?.javaClass?.simpleName == "ChatSuggestFriendsActivity" }
        assertEquals("com.cyvira.chat.suggestfriends.presentation.ChatSuggestFriendsActivity", eli.current!!.javaClass.name)
        eli.step("click id:btn_follow")
        // A follow is a pair whose first item is the follower.
        assertTrue(eli.settleUntil(15000) { backend.state.follows.any { it.first == "user-eli" } })
    }
}
