/*
 * Shares content into chats as user-asha and checks both the messages the backend stores and what
 * the receiving chat shows. openChat and shareWelcomePost each start a screen by serializing its
 * data to JSON and passing it as the redirectionDataKey extra. The tests then pick a chat, send,
 * and wait on backend.state. The last test switches the stored login to the receiving friend
 * partway through; BackendRule clears that login afterwards.
 */
package com.cyvira.chat.sendPostInChat.presentation

import androidx.fragment.app.FragmentActivity
import com.cyvira.chat.group.presentation.ui.addFriends
import com.cyvira.android.launcher.AppDriver
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity
import com.cyvira.common.data.chat.ChatMessagingScreenData
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.data.chat.SendMsgInChatData
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.utils.ObjectSerializer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class SendPostByChatActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    /** Opens the conversation [conversationId] through its redirection data, as the app opens a chat. */
    private fun openChat(driver: AppDriver, conversationId: String) {
        val screen = ChatMessagingScreenData(ConversationType.INDIVIDUAL, conversationId)
        driver.start(ChatMessagingActivity::class.java.name, mapOf("redirectionDataKey" to NostraRedirectionDataModel(
            RedirectionConstants.ScreenName.CHAT_MESSAGE_SCREEN,
            ObjectSerializer.json.encodeToString(ChatMessagingScreenData.serializer(), screen)
        ).getRedirectionDataWrapperString()))
    }

    /** Opens the share screen for the welcome post, as a post's share button does. */
    private fun shareWelcomePost(driver: AppDriver) {
        // Only postId is given; the other share fields keep their defaults.
        val data = ObjectSerializer.json.encodeToString(SendMsgInChatData.serializer(), SendMsgInChatData(postId = "post-welcome"))
        driver.start(SendPostByChatActivity::class.java.name, mapOf("redirectionDataKey" to
            NostraRedirectionDataModel(RedirectionConstants.ScreenName.SEND_POST_BY_CHAT, data).getRedirectionDataWrapperString()))
    }

    @Test
    fun aTextPostIsSentToAChosenChatAsTheTypeTheChatReads() {
        val driver = AppDriver()
        shareWelcomePost(driver)
        driver.step("click id:select_check_box")
        driver.step("click id:send_button")
        // Waits on any SHARE type, then asserts the exact one, so a wrong share type fails on the
        // assertion rather than by running out the wait.
        driver.settleUntil(15000) { synchronized(backend.state) { backend.state.messages.any { it.sender == "user-asha" && it.type.startsWith("SHARE") } } }
        assertTrue(backend.state.messages.any { it.sender == "user-asha" && it.type == "SHARE_POST_TEXT_ONLY" })

        // The chat it went to shows the shared post with its text.
        openChat(driver, backend.state.messages.last().conversationId)
        driver.settleUntil(15000) { "Welcome to Arcade Hub! Share your best runs here." in driver.texts() }
        // screenText is the failure message, showing what the screen held when the text was
        // missing.
        assertTrue(driver.screenText(), "Welcome to Arcade Hub! Share your best runs here." in driver.texts())
    }

    @Test
    fun pagesOfTheSameSizeKeepLoadingAsTheListScrolls() {
        val friends = addFriends(backend.state, "user-asha", 20)
        val driver = AppDriver()
        shareWelcomePost(driver)
        val shown = (driver.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SendPostByChatFragment>().single()
        repeat(3) { driver.step("scroll id:chat_list") }
        // An equal size means every friend made by addFriends reached the list after the three
        // scrolls.
        assertTrue(driver.settleUntil(15000) { shown.viewModel.loadedRecommendations.size == friends })
    }

    @Test
    fun theNewChatPickerListsTheFriends() {
        val driver = AppDriver()
        shareWelcomePost(driver)
        driver.step("click id:attach_button")
        // The attach button leads to the new-chat picker, which must list the seeded friend
        // chen_li.
        assertTrue(driver.settleUntil(15000) { driver.current is SendPostInNewChatActivity && "chen_li" in driver.texts() })
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun aCommunityAndAnAvatarAreSentAndTheSharedCommunityIsJoinedFromTheChat() {
        val avatar = SurfaceArtAvatar("av-asha-1", "https://assets.example/avatars/asha1.png")
        // One pass per share kind, community first and avatar second, each through a fresh share
        // screen.
        for (shared in listOf(SendMsgInChatData(communityId = "comm-builders"), SendMsgInChatData(surfaceArtAvatar = avatar))) {
            // The message count before this send, so the wait below notices only the new message.
            val sent = backend.state.messages.size
            val data = ObjectSerializer.json.encodeToString(SendMsgInChatData.serializer(), shared)
            val driver = AppDriver()
            driver.start(SendPostByChatActivity::class.java.name, mapOf("redirectionDataKey" to
                NostraRedirectionDataModel(RedirectionConstants.ScreenName.SEND_POST_BY_CHAT, data).getRedirectionDataWrapperString()))
            // The click's Boolean is the wait condition, so the click is retried until a checkbox
            // is there to click.
            assertTrue(driver.settleUntil(15000) { driver.click("id:select_check_box") })
            driver.step("click id:send_button")
            assertTrue(driver.settleUntil(15000) { backend.state.messages.size > sent })
        }
        // The community's name and the avatar's image file must appear in the stored message
        // content.
        assertTrue(backend.state.messages.any { it.type == "SHARE_COMMUNITY" && it.content.toString().contains("Builders") })
        assertTrue(backend.state.messages.any { it.type == "SHARE_SURFACE_ART_AVATAR" && it.content.toString().contains("asha1.png") })

        // The friend it went to sees the community in the new chat and joins it from the sheet.
        val chat = backend.state.conversation(backend.state.messages.last().conversationId)
        // single requires exactly one participant other than asha, so this chat must have two
        // members.
        val friend = chat.participants.single { it != "user-asha" }
        val login = NostraSharedPreferences.getLoginPreference()
        // This is the same login BackendRule sets for its user: for "user-ben" the token becomes
        // "seed-token-ben". The rule's after clears it, since the preference outlives the
        // application.
        login.putValue(friend, "user_id")
        login.putValue("seed-token-" + friend.removePrefix("user-"), "user_auth_token")
        val driver = AppDriver()
        openChat(driver, chat.id)
        driver.settleUntil(15000) { "Builders" in driver.texts() }
        assertTrue(driver.screenText(), "Builders" in driver.texts())
        driver.step("click id:share_community_button")
        // The join button is clicked once the sheet shows it; membership is then checked on the
        // backend.
        assertTrue(driver.settleUntil(15000) { driver.click("id:join_now_button") })
        assertTrue(driver.settleUntil(15000) { friend in backend.state.community("comm-builders").members })
    }
}
