/*
 * Drives the post details screen through openPostDetails and checks the results against the
 * backend rule's state. One test loads the comment list, then posts a comment, replies to it and
 * toggles a like. The other two check a video post whose video list is empty, and a shared quick
 * play game.
 */
package com.cyvira.community.presentation.ui.postDetails

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.community.R
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

/** Opens the details of the post [postId], as a redirection to them does. */
fun AppDriver.openPostDetails(postId: String) {
    // The payload is a JSON object holding only post_id. getRedirectionDataWrapperString turns the
    // model into the string the activity reads from redirectionDataKey.
    val data = NostraRedirectionDataModel(RedirectionConstants.ScreenName.POST_DETAILS, """{"post_id":"$postId"}""")
    start(PostDetailsActivity::class.java.name, mapOf("redirectionDataKey" to data.getRedirectionDataWrapperString()))
}

@RunWith(RobolectricTestRunner::class)
class PostDetailsActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun thePostShowsItsCommentsAndTakesACommentAReplyAndAReaction() {
        val driver = AppDriver()
        driver.openPostDetails("post-welcome")
        val list = driver.current!!.findViewById<RecyclerView>(R.id.postRecyclerView)!!
        // Waits until the adapter holds more than 3 items. Scrolling to the last one then lays it
        // out, so texts() can find its text.
        assertTrue(driver.settleUntil(15000) { list.adapter!!.itemCount > 3 })
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        driver.settleUntil(15000) { "Glad to be here!" in driver.texts() }
        assertTrue(driver.screenText(), "Glad to be here!" in driver.texts())

        driver.step("type id:editTxtCommentBox=Nice map")
        driver.step("click id:attachButton")
        assertTrue(driver.settleUntil(15000) { backend.state.comments.any { it.text == "Nice map" } })
        val added = backend.state.comments.single { it.text == "Nice map" }
        assertEquals("user-asha", added.user)
        // The screen has taken the answer (which clears any reply target) before the reply starts.
        assertTrue(driver.settleUntil(15000) { ShadowToast.getTextOfLatestToast() == "Posted Successfully!" })

        driver.step("click id:txtReply")
        driver.step("type id:editTxtCommentBox=Thanks")
        driver.step("click id:attachButton")
        assertTrue(driver.settleUntil(15000) { backend.state.comments.any { it.text == "Thanks" } })
        // The reply's parentId names the comment it answers. That parent's postId being
        // post-welcome shows the reply joined this post's thread.
        val parent = backend.state.comment(backend.state.comments.single { it.text == "Thanks" }.parentId)
        assertEquals("post-welcome", parent.postId)

        // A tap on a comment's like changes it, and a second tap takes that back.
        fun likes() = synchronized(backend.state) { backend.state.comments.filter { it.reactions["user-asha"] != null }.map { it.id }.toSet() }
        val before = likes()
        driver.step("click id:imgLike")
        assertTrue(driver.settleUntil(15000) { likes() != before })
        driver.step("click id:imgLike")
        assertTrue(driver.settleUntil(15000) { likes() == before })
    }

    @Test
    fun aVideoPostWithoutVideosStillShowsItsCaption() {
        synchronized(backend.state) {
            // The write happens under the state's lock before the screen starts. The post is then
            // served with a desc_text and an empty videos list.
            backend.state.post("post-clip").content["video_data"] = mapOf("desc_text" to "Clean lap, no boosts", "videos" to emptyList<Any>())
        }
        val driver = AppDriver()
        driver.openPostDetails("post-clip")
        assertTrue(driver.settleUntil(15000) { "Clean lap, no boosts" in driver.texts() })
    }

    @Test
    fun aSharedQuickPlayGameShowsItsPostAndGame() {
        val driver = AppDriver()
        driver.openPostDetails("post-qp-share")
        assertTrue(driver.settleUntil(15000) { "Beat my score!" in driver.texts() })
        assertTrue(driver.screenText(), "Sky Runner" in driver.texts())
    }
}
