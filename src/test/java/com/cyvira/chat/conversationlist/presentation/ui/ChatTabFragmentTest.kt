/*
 * Exercises the chat tab twice, as two users. First chen, who holds a group invite, opens the
 * invite list from the banner. Then asha switches between the private, group and request lists,
 * starts a new chat, and opens a conversation. Each user gets a fresh AppDriver after the stored
 * login is rewritten.
 */
package com.cyvira.chat.conversationlist.presentation.ui

import com.cyvira.android.launcher.AppDriver
import com.cyvira.android.presentation.home.ui.NostraHomeActivity
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class ChatTabFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun theChatTabListsConversationsByTypeAndOpensThem() {
        // Chen is invited to the squad group, so her tab shows the pending-invite banner.
        val login = NostraSharedPreferences.getLoginPreference()
        // These values replace the asha login written by the rule, so the home screen starts as
        // chen.
        login.putValue("user-chen", "user_id")
        login.putValue("seed-token-chen", "user_auth_token")
        val driver = AppDriver()
        driver.start(NostraHomeActivity::class.java.name)
        driver.step("click id:firstTab")
        driver.step("click id:pending_invite_container")
        assertEquals("com.cyvira.chat.group.presentation.ui.GroupInvitesActivity", driver.current!!.javaClass.name)
        driver.current!!.finish()
        driver.settle(300)

        // Restores asha's login before a new driver starts home again.
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
        val home = AppDriver()
        home.start(NostraHomeActivity::class.java.name)
        home.step("click id:firstTab")
        // The private list comes first and shows benbuilds.
        assertTrue(home.settleUntil(15000) { "benbuilds" in home.texts() })
        home.step("click id:iv_group_conversations_tab")
        // The group list shows the squad and no longer shows the private chat with benbuilds.
        assertTrue(home.settleUntil(15000) { "Weekend Squad" in home.texts() && "benbuilds" !in home.texts() })
        home.step("click id:ll_request_conversation_layout")
        // The request list shows no squad row.
        assertTrue(home.settleUntil(15000) { "Weekend Squad" !in home.texts() })

        home.step("click id:iv_private_conversations_tab")
        home.step("click id:btn_new_chat")
        assertEquals("com.cyvira.chat.selectparticipant.presentation.ChatSelectParticipantActivity", home.current!!.javaClass.name)
        home.current!!.finish()
        home.settle(300)

        // Clicking the contact's visible text opens the conversation, which must show a message
        // from that chat.
        home.step("click benbuilds")
        assertTrue(home.settleUntil(15000) { home.current?.javaClass?.simpleName == "ChatMessagingActivity" && "Sure, 9pm" in home.texts() })
    }
}
