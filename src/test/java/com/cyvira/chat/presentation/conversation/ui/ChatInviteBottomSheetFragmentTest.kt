/*
 * Exercises the invite sheet that appears when Chen opens the squad group chat while invited. One
 * test answers it three times in turn: decline, decline and block, then accept. Between rounds the
 * invite is restored by writing straight into the backend's conversation record. Each round waits
 * for the backend to show the answer and then closes the chat, so the next round starts from a
 * fresh activity.
 */
package com.cyvira.chat.presentation.conversation.ui

import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.data.chat.ChatMessagingScreenData
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.utils.ObjectSerializer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class ChatInviteBottomSheetFragmentTest {
    @get:Rule
    val backend = BackendRule("user-chen")

    @Before
    fun startBackend() {
        // Chen is invited by Asha to the squad group.
        val login = NostraSharedPreferences.getLoginPreference()
    }

    /** Opens the squad chat as Chen, answers the invite sheet with [button], waits for the backend to show [answered] and closes the chat. */
    private fun answerInvite(button: String, answered: () -> Boolean) {
        // The chat is opened the way the app opens it: ChatMessagingScreenData is serialized to
        // JSON, wrapped in a CHAT_MESSAGE_SCREEN redirection model and passed under the
        // "redirectionDataKey" extra.
        val screen = ChatMessagingScreenData(ConversationType.GROUP, "conv-squad")
        val model = NostraRedirectionDataModel(
            RedirectionConstants.ScreenName.CHAT_MESSAGE_SCREEN,
            ObjectSerializer.json.encodeToString(ChatMessagingScreenData.serializer(), screen)
        )
        val driver = AppDriver()
        driver.start(ChatMessagingActivity::class.java.name, mapOf("redirectionDataKey" to model.getRedirectionDataWrapperString()))
        driver.step("click id:$button")
        // The wait's result is not asserted here; each caller asserts the same condition
        // afterwards, so a timeout fails there.
        driver.settleUntil(15000) { synchronized(backend.state) { answered() } }
        driver.current?.finish()
        // A short settle lets the finishing activity go away before the next round opens a new
        // one.
        driver.settle(300)
    }

    @Test
    fun theInviteSheetAcceptsDeclinesAndDeclinesWithBlock() {
        val squad = backend.state.conversation("conv-squad")
        // Declining must leave Chen neither a participant nor still invited.
        answerInvite("btn_decline") { "user-chen" !in squad.participants && "user-chen" !in squad.invited }
        assertFalse("user-chen" in squad.participants || "user-chen" in squad.invited)

        squad.invited["user-chen"] = "user-asha"
        // A block is recorded as a (blocker, blocked) pair, here Chen blocking Asha, who invited
        // him.
        answerInvite("btn_decline_and_block") { ("user-chen" to "user-asha") in backend.state.blocks }
        assertTrue(("user-chen" to "user-asha") in backend.state.blocks)

        squad.invited["user-chen"] = "user-asha"
        answerInvite("btn_accept") { "user-chen" in squad.participants }
        assertTrue("user-chen" in squad.participants)
    }
}
