/*
 * Robolectric tests for the discussion details screen and for discussion posts in the feed, run as
 * user-asha. openDiscussion opens the screen the way a redirection does: it serializes the post
 * id, wraps it as DISCUSSION_DETAILS data and passes it as the redirectionDataKey extra. It then
 * hands back the activity, so tests can read its view model state and binding. The first test
 * seeds 14 replies to check paging, sending a reply and opening an image full screen. The second
 * uses the feed helpers to read discussion rows.
 */
package com.cyvira.community.presentation.ui.discussions

import android.widget.TextView
import backend.Comment
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.appsflyer.models.DiscussionDetailsRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.community.presentation.ui.feed.fragment.feedPost
import com.cyvira.community.presentation.ui.feed.fragment.viewInPost
import com.cyvira.network.utils.ObjectSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class DiscussionsDetailsActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    /**
     * This is an extension on AppDriver, so start and current refer to the driver that the test
     * passes in.
     */
    private fun AppDriver.openDiscussion(postId: String): DiscussionsDetailsActivity {
        val data = ObjectSerializer.serialize(DiscussionDetailsRedirectionDataModel.serializer(), DiscussionDetailsRedirectionDataModel(postId))
        start("com.cyvira.community.presentation.ui.discussions.DiscussionsDetailsActivity",
            mapOf("redirectionDataKey" to NostraRedirectionDataModel(RedirectionConstants.ScreenName.DISCUSSION_DETAILS, data).getRedirectionDataWrapperString()))
        // The cast throws if the started screen is not the discussion one.
        return current as DiscussionsDetailsActivity
    }

    @Test
    fun theDiscussionShowsItsRepliesInPagesTakesAReplyAndOpensItsImage() {
        (1..14).forEach { backend.state.comments.add(Comment("r$it", "post-discussion", null, "user-ben", "Reply $it", null, "2024-06-01T11:00:00Z")) }
        val driver = AppDriver()
        val screen = driver.openDiscussion("post-discussion")
        fun items() = screen.viewModel.uiState.value.discussionDetailsItems
        // The discussion and a first page of replies; on a phone's screen the next page may follow at once.
        assertTrue(driver.settleUntil(15000) { items().size >= 11 })
        assertTrue(driver.settleUntil(15000) { "Best route for level 3?" in driver.texts() })
        // Scrolling to position 10 brings the list near its end, which asks for the next page; 16
        // is the full count expected once it arrives.
        screen.binding.recyclerView.scrollToPosition(10)
        assertTrue(driver.settleUntil(15000) { items().size == 16 })

        driver.step("type id:editTxtCommentBox=Try the left wall")
        driver.step("click id:imgAction")
        // One sent reply raises the count from 16 to 17 without a reload.
        assertTrue(driver.settleUntil(15000) { items().size == 17 })
        // The backend's newest comment carries the typed text and belongs to the open discussion.
        assertEquals("Try the left wall", backend.state.comments.last().text)
        assertEquals("post-discussion", backend.state.comments.last().postId)

        // An image discussion opens its picture full screen.
        driver.openDiscussion("post-discussion-media")
        assertTrue(driver.settleUntil(15000) { "Where is this secret room?" in driver.texts() })
        driver.step("click id:imageViewDiscussionThumbnail")
        assertEquals("FullScreenDiscussionImageActivity", driver.current!!.javaClass.simpleName)
        // The full-screen screen gets its picture through the img_url extra.
        assertTrue(driver.current!!.intent.getStringExtra("img_url")!!.startsWith("https://assets.example/"))
    }

    @Test
    fun theFeedShowsDiscussionPostsWithTheirTitles() {
        val driver = AppDriver()
        // feedPost scrolls the feed until post-discussion-media is loaded, and the test relies on
        // post-discussion being in the adapter by then.
        driver.feedPost("post-discussion-media")
        assertEquals("Best route for level 3?", (driver.viewInPost("post-discussion", "secondText") as TextView).text.toString())
        // The creator's avatar stands beside the name.
        assertTrue(driver.viewInPost("post-discussion", "community_feed_post_header_image_view_1").right <= driver.viewInPost("post-discussion", "community_feed_post_header_nostra_text_view_6").left)
        assertEquals("Where is this secret room?", (driver.viewInPost("post-discussion-media", "secondText") as TextView).text.toString())
    }
}
