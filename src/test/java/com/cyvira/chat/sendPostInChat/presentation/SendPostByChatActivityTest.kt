package com.cyvira.chat.sendPostInChat.presentation

import backend.BackendStandIn
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.data.chat.SendMsgInChatData
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.utils.ObjectSerializer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendPostByChatActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        System.setProperty("nostra.api.host", backend.baseUrl)
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
    }

    @After
    fun stopBackend() {
        System.clearProperty("nostra.api.host")
        backend.stop()
        // The login preference outlives the test's application; the next test starts logged out.
        NostraSharedPreferences.getLoginPreference().sharedPreferences.edit().clear().commit()
    }

    @Test
    fun aPostIsSentToAChosenChat() {
        val data = ObjectSerializer.json.encodeToString(SendMsgInChatData.serializer(), SendMsgInChatData(postId = "post-screenshot"))
        val driver = AppDriver()
        driver.start(SendPostByChatActivity::class.java.name, mapOf("redirectionDataKey" to
            NostraRedirectionDataModel(RedirectionConstants.ScreenName.SEND_POST_BY_CHAT, data).getRedirectionDataWrapperString()))
        driver.settle(1500)
        driver.step("click id:select_check_box")
        driver.step("click id:send_button")
        driver.settle(1500)
        assertTrue(backend.state.messages.any { it.sender == "user-asha" && it.type.startsWith("SHARE") })
    }
}
