/*
 * Logs in as user-dara and opens the composer for the comm-arcade community. It then opens the AI
 * Looks sheet and expects that user's single look in its list. Create must open the AI looks
 * screen, which the test closes to return. The test then picks the look, types a caption and
 * posts, and checks that the stored post is a SURFACE_ART_POST in the looks thread that refers to
 * the look.
 */
package com.cyvira.community.create.presentation

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.createpost.CreatePostScreenData
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.utils.ObjectSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectAiLooksFragmentTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theSheetListsTheUsersLooksCreateOpensAiLooksAndAPickIsPosted() {
        // Logs in by writing the user id and token straight into the login preferences, value
        // first and key second.
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-dara", "user_id")
        login.putValue("seed-token-dara", "user_auth_token")
        val data = ObjectSerializer.json.encodeToString(CreatePostScreenData.serializer(), CreatePostScreenData(SelectedThreadState(selectedCommunityId = "comm-arcade")))
        val driver = AppDriver()
        driver.start(CreatePostActivity::class.java.name,
            mapOf("redirectionDataKey" to NostraRedirectionDataModel(RedirectionConstants.ScreenName.CREATE_POST, data).getRedirectionDataWrapperString()))
        driver.settle(1000)

        driver.step("click AI Looks")
        val activity = driver.current!!
        // The list is looked up by its resource name at run time, and from the activity's own
        // views.
        val list = activity.findViewById<RecyclerView>(activity.resources.getIdentifier("rvAiLooks", "id", activity.packageName))
        // The backend holds exactly one look for this user.
        assertTrue(driver.settleUntil(15000) { list!!.adapter!!.itemCount == 1 })
        driver.step("click Create")
        assertEquals("com.cyvira.surface.art.AiLooksActivity", driver.current!!.javaClass.name)
        // Finishing the looks screen returns the driver to the composer with the sheet beneath it.
        driver.current!!.finish()
        driver.settle(300)

        // The click on the look's image is retried until one lands. The screen's text is the
        // failure message.
        assertTrue(driver.screenText(), driver.settleUntil(15000) { driver.click("id:image") })
        assertTrue(driver.texts().toString(), driver.settleUntil(15000) { "AI look" in driver.texts() })
        driver.step("type What is on your mind?=My new look")
        val before = backend.state.posts.size
        driver.step("click Post")
        assertTrue(driver.settleUntil(15000) { backend.state.posts.size > before })
        val post = backend.state.posts.first()
        assertEquals("SURFACE_ART_POST", post.type)
        assertEquals("thr-arcade-looks", post.threadId)
        // av-dara-1 in the content shows that the chosen look was posted.
        assertTrue(post.content.toString(), post.content.toString().contains("av-dara-1"))
    }
}
