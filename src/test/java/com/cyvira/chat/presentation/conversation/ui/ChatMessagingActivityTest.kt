package com.cyvira.chat.presentation.conversation.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.data.chat.ChatMessagingScreenData
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sticker.presentation.StickersBottomSheetFragment
import com.cyvira.network.utils.ObjectSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class ChatMessagingActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Before
    fun startBackend() {
        // The device is online: its network has validated internet.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to whichever network is active at this point.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** Sends a text as Ben through the server, as his own app would. */
    private fun benSends(text: String, time: Long, id: String = "ben-$time") {
        // A 200 response is required, so the message is on the server before any screen opens.
        // [text] goes into the JSON unescaped, so it must hold no quotes or backslashes; [id]
        // becomes client_message_id and [time] becomes client_timestamp.
        assertEquals(200, backend.postAs("ben", "/api/v2/chat/send-message",
            """{"conversation_id":"conv-asha-ben","client_message_id":"$id","client_timestamp":$time,"message":{"type":"TEXT","content_data":{"text":{"message":"$text"}}}}"""))
    }

    private fun openChat(driver: AppDriver) {
        val screen = ChatMessagingScreenData(ConversationType.INDIVIDUAL, "conv-asha-ben")
        val model = NostraRedirectionDataModel(
            RedirectionConstants.ScreenName.CHAT_MESSAGE_SCREEN,
            ObjectSerializer.json.encodeToString(ChatMessagingScreenData.serializer(), screen)
        )
        // The chat is reached as a redirection: the screen data is serialized to JSON, wrapped
        // with CHAT_MESSAGE_SCREEN and passed as the redirectionDataKey extra.
        driver.start(ChatMessagingActivity::class.java.name, mapOf("redirectionDataKey" to model.getRedirectionDataWrapperString()))
    }

    @Test
    fun aReopenedChatShowsItsMessagesInTheOrderSent() {
        // Each later message has an id that sorts before the earlier ones', as random ids may.
        val now = System.currentTimeMillis()
        benSends("first", now, "ben-c")
        benSends("second", now + 1, "ben-b")
        // Sorted by id, the order is third, second, first (ben-a, ben-b, ben-c); sorted by time it
        // is first, second, third, which is what the screen must show.
        benSends("third", now + 2, "ben-a")
        val sent = listOf("first", "second", "third")
        // Kept as a function so that the check after the loop reads the holder of the last
        // opening, not a list taken earlier.
        var shown = { emptyList<String?>() }
        repeat(2) {
            val driver = AppDriver()
            openChat(driver)
            val holder = (driver.current as ChatMessagingActivity).viewModel.messageDataHolder
            // Only the three texts sent here are kept, so other messages in the conversation
            // change neither the count nor the order.
            shown = { holder.messages.map { it.message?.contentData?.text?.message }.filter { it in sent } }
            assertTrue(driver.settleUntil(15000) { shown().size == 3 })
            driver.current!!.finish()
            // The first screen is finished and given time to close before the chat opens again, so
            // the second pass is a real reopen.
            driver.settle(300)
        }
        assertEquals(sent, shown())
    }

    @Test
    fun theConversationPagesSendsReceivesBlocksAndOpensTheProfile() {
        // Timestamps rise by one per message, so "old 1" is the oldest of these 22; with the
        // conversation's 3 other messages the total is 25.
        for (i in 1..22) benSends("old $i", 1718870000000L + i)
        val driver = AppDriver()
        openChat(driver)
        val activity = driver.current as ChatMessagingActivity
        // The newest 20 of 25 come first; the older page is prepended on asking for more.
        driver.settleUntil(15000) { activity.viewModel.messageDataHolder.messages.size == 20 }
        // settleUntil's result is not asserted; this check reports the actual size if the wait
        // runs out. With 25 messages, the first page holds 20 and loadMoreMessages adds the older
        // 5.
        assertEquals(20, activity.viewModel.messageDataHolder.messages.size)
        activity.viewModel.loadMoreMessages()
        driver.settleUntil(15000) { activity.viewModel.messageDataHolder.messages.size == 25 }
        assertEquals(25, activity.viewModel.messageDataHolder.messages.size)
        // The list runs oldest first, so the prepended page starts with old 1.
        assertEquals("old 1", activity.viewModel.messageDataHolder.messages.first().message?.contentData?.text?.message)

        driver.step("type id:edit_txt_box=hello ben")
        driver.step("click id:img_action")
        // Waits for both the stored message and the shown text. The state is read under its lock,
        // the same lock the other tests hold while reading or changing it.
        driver.settleUntil(15000) { synchronized(backend.state) { backend.state.messages.any { it.sender == "user-asha" && it.content.toString().contains("hello ben") } } && "hello ben" in driver.texts() }
        assertTrue(backend.state.messages.any { it.sender == "user-asha" && it.content.toString().contains("hello ben") })
        assertTrue(driver.texts().contains("hello ben"))
        driver.step("click id:img_sticker")
        // Looked up anew on each call, by the id name stickersList, because the sheet and its view
        // exist only after the click has settled.
        val stickers = { activity.supportFragmentManager.fragments.filterIsInstance<StickersBottomSheetFragment>().single()
            .requireView().findViewById<RecyclerView>(activity.resources.getIdentifier("stickersList", "id", activity.packageName))!! }
        driver.settleUntil(15000) { activity.supportFragmentManager.fragments.any { it is StickersBottomSheetFragment } && stickers().childCount > 0 }
        // Clicking the first row picks a sticker, which must then reach the backend as a STICKER
        // message from asha.
        stickers().getChildAt(0).performClick()
        driver.settleUntil(15000) { synchronized(backend.state) { backend.state.messages.any { it.sender == "user-asha" && it.type == "STICKER" } } }
        assertTrue(backend.state.messages.any { it.sender == "user-asha" && it.type == "STICKER" })

        // Ben's message reaches the open conversation through the realtime database.
        benSends("are you there?", System.currentTimeMillis())
        driver.settleUntil(15000) { "are you there?" in driver.texts() }
        assertTrue(driver.texts().contains("are you there?"))

        driver.step("click id:img_more_options")
        driver.step("click Block")
        driver.step("click id:btnBlock")
        assertTrue(driver.settleUntil(15000) { ("user-asha" to "user-ben") in backend.state.blocks })
        driver.step("click id:btn_unblock")
        // Blocking adds the pair (blocker, blocked) to the backend's blocks, and unblock on the
        // same screen removes it.
        assertTrue(driver.settleUntil(15000) { ("user-asha" to "user-ben") !in backend.state.blocks })

        driver.step("click id:txt_user_name")
        // The profile activity is matched by its full class name string.
        assertEquals("com.cyvira.userprofilev2.ProfileActivity", driver.current!!.javaClass.name)
    }
}
