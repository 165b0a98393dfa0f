package com.cyvira.community.create.presentation

import backend.Js
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPostActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theEditScreenOpensWithThePostAndSavingChangesItInTheFeed() {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
        // The post as the feed hands it to the post menu's "edit".
        val answer = URL("${backend.baseUrl}/api/v2/community/post?identifier=post-welcome").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer seed-token-asha") }.getInputStream().reader().readText()
        val post = Js.write(((Js.parse(answer) as Map<*, *>)["data"] as Map<*, *>)["post"])
        val driver = AppDriver()
        driver.start(EditPostActivity::class.java.name,
            mapOf("redirectionDataKey" to NostraRedirectionDataModel(RedirectionConstants.ScreenName.EDIT_POST, post).getRedirectionDataWrapperString()))
        driver.settleUntil(15000) { backend.state.posts.first { it.id == "post-welcome" }.content.toString().substringAfter("desc_text=").substringBefore('}') in driver.texts() }
        val text = backend.state.posts.first { it.id == "post-welcome" }.content.toString().substringAfter("desc_text=").substringBefore('}')
        assertTrue(driver.texts().toString(), text in driver.texts())

        driver.step("type $text=Welcome, edited")
        driver.step("click Post")
        driver.settleUntil(15000) { "Welcome, edited" in backend.state.posts.first { it.id == "post-welcome" }.content.toString() }
        val edited = backend.state.posts.first { it.id == "post-welcome" }
        assertEquals("thr-arcade-feed", edited.threadId)
        assertTrue(edited.content.toString(), edited.content.toString().contains("desc_text=Welcome, edited"))
    }
}
