package com.cyvira.chat.group.presentation.ui

import com.cyvira.android.launcher.AppDriver
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity
import com.cyvira.common.data.chat.ChatMessagingScreenData
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.utils.ObjectSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class GroupDetailsActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Uses the same seeded token rule as BackendRule, so "ben" gets user-ben and seed-token-ben.
     */
    private fun logIn(user: String) {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-$user", "user_id")
        login.putValue("seed-token-$user", "user_auth_token")
    }

    @Test
    fun theGroupChatOpensItsDetailsWhereAMemberExitsAndAnInviteeJoinsFromTheInvites() {
        logIn("ben")
        val driver = AppDriver()
        // The chat screen is opened the way a redirection opens it: the screen data is serialized
        // to JSON and wrapped under "redirectionDataKey".
        val screen = ChatMessagingScreenData(ConversationType.GROUP, "conv-squad")
        driver.start(ChatMessagingActivity::class.java.name, mapOf("redirectionDataKey" to NostraRedirectionDataModel(
            RedirectionConstants.ScreenName.CHAT_MESSAGE_SCREEN,
            ObjectSerializer.json.encodeToString(ChatMessagingScreenData.serializer(), screen)
        ).getRedirectionDataWrapperString()))
        driver.step("click id:img_conversation_details")
        // Waits for both the group name and a member's name, so the member list has loaded too.
        driver.settleUntil(15000) { driver.current is GroupDetailsActivity && driver.texts().containsAll(listOf("Weekend Squad", "dara_o")) }
        assertEquals(GroupDetailsActivity::class.java.name, driver.current!!.javaClass.name)
        assertTrue(driver.texts().containsAll(listOf("Weekend Squad", "dara_o")))

        driver.step("click id:btn_exit_group")
        // In this confirmation, the negative button is the one that completes the exit.
        driver.step("click id:button_negative")
        driver.settleUntil(15000) { "user-ben" !in backend.state.conversation("conv-squad").participants }
        assertFalse("user-ben" in backend.state.conversation("conv-squad").participants)

        // Chen's login replaces ben's, and a new driver starts the invite list as chen.
        logIn("chen")
        val chen = AppDriver()
        chen.start(GroupInvitesActivity::class.java.name)
        chen.step("click id:btn_join")
        // Joining makes chen a participant and opens the group chat.
        chen.settleUntil(15000) { chen.current is ChatMessagingActivity && "user-chen" in backend.state.conversation("conv-squad").participants }
        assertTrue("user-chen" in backend.state.conversation("conv-squad").participants)
        assertEquals(ChatMessagingActivity::class.java.name, chen.current!!.javaClass.name)
    }

    /**
     * The test runs on a 1000dp-tall screen.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun theAdminRemovesAMemberAndInvitesAFriendFromTheDetails() {
        logIn("asha")
        // Adding asha's follow of eli makes eli a friend who can be invited.
        backend.state.follows.add("user-asha" to "user-eli")
        val driver = AppDriver()
        driver.start(GroupDetailsActivity::class.java.name, mapOf("conversation_id" to "conv-squad"))
        assertTrue(driver.settleUntil(15000) { "dara_o" in driver.texts() })
        // longClick returns true only if a view with that text was found and long-pressed, and
        // this long press removes dara.
        assertTrue(driver.longClick("dara_o"))
        assertTrue(driver.settleUntil(15000) { "user-dara" !in backend.state.conversation("conv-squad").participants })

        driver.step("click id:img_add_members")
        assertEquals(AddParticipantToGroupActivity::class.java.name, driver.current!!.javaClass.name)
        assertTrue(driver.settleUntil(15000) { "eli_n" in driver.texts() })
        driver.step("click eli_n")
        driver.step("click id:btn_send_invite")
        assertTrue(driver.settleUntil(15000) { driver.current is GroupDetailsActivity })
        // The invite map records who invited each invitee, here asha for eli.
        assertEquals("user-asha", backend.state.conversation("conv-squad").invited["user-eli"])
    }
}
