/*
 * Opens the home feed as user-asha and taps the comments view of post-welcome, opening the
 * comments sheet as a child fragment of the feed. Local helpers read the sheet's paging snapshot,
 * and row scrolls a comment into view and finds its bound view holder. With these, the test reads
 * comments, shows replies and checks the reply layout. It also adds a comment and a reply from the
 * bottom box, likes one comment and takes back a like on another, checking both the backend state
 * and the labels.
 */
package com.cyvira.community.presentation.ui.comment.fragment

import com.cyvira.android.launcher.AppDriver
import com.cyvira.community.presentation.ui.comment.viewholders.CommentViewHolder
import com.cyvira.community.presentation.ui.comment.viewholders.ReplyViewHolder
import com.cyvira.community.presentation.ui.feed.fragment.feed
import com.cyvira.community.presentation.ui.feed.fragment.tapInPost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class CommentsBottomSheetFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun theSheetFromTheFeedReadsAddsRepliesAndReacts() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        val feed = driver.feed
        // The feed's paging adapter must have loaded post-welcome before its view can be tapped.
        driver.settleUntil(15000) { feed.feedAdapter!!.snapshot().items.any { it.postId == "post-welcome" } }
        driver.tapInPost("post-welcome", "commentsView")
        // Exactly one comments sheet must be attached to the feed.
        val sheet = feed.childFragmentManager.fragments.filterIsInstance<CommentsBottomSheetFragment>().single()
        fun comments() = sheet.commentsAdapter.snapshot().items.map { it.comment }
        // The list order is checked too, not just the contents.
        assertTrue(driver.settleUntil(15000) { comments() == listOf("Let's go", "Glad to be here!") })
        assertTrue(driver.settleUntil(15000) { "Glad to be here!" in driver.texts() })
        val rv = sheet.binding.rvComments
        // Scrolls the comment's adapter position into view, then looks among the attached children
        // for the holder whose bound item has that id. It gives null while no holder matches.
        fun row(id: String): CommentViewHolder = driver.settleFor {
            rv.scrollToPosition(sheet.commentsAdapter.snapshot().items.indexOfFirst { it.id == id })
            (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) as CommentViewHolder }
                .firstOrNull { sheet.commentsAdapter.peek(it.bindingAdapterPosition)?.id == id }
        }

        // A tap on a comment's "Show replies" shows its replies under it.
        fun replies(id: String) = row(id).takeIf { it.binding.recyclerView.isShown }?.repliesAdapter?.snapshot()?.items?.map { it.comment }
        // Clicks only once the link is shown. performClick returns true only when the click was
        // handled, which ends the wait.
        fun showReplies(id: String) = assertTrue(driver.settleUntil(15000) { row(id).binding.txtViewReplies.run { isShown && performClick() } })
        showReplies("comment-1")
        assertTrue(driver.settleUntil(15000) { replies("comment-1") == listOf("Welcome Ben!") })
        // A reply's author's name stands above its text.
        val reply = row("comment-1").binding.recyclerView.run { getChildViewHolder(getChildAt(0)) as ReplyViewHolder }.binding
        // The name's bottom edge may not lie below the comment text's top edge, so the name sits
        // above the text.
        assertTrue(reply.txtUserName.text.toString() == "asha_plays" && reply.txtUserName.bottom <= reply.txtComment.top)

        // With the replies shown, a comment, then a reply to Chen's comment, from the box at the sheet's bottom.
        driver.step("type id:divider_msg=GG everyone")
        driver.step("click id:btn_send")
        // A new comment is expected at the top of the list.
        assertTrue(driver.settleUntil(15000) { comments().firstOrNull() == "GG everyone" })
        // Tapping Reply on comment-2 points the shared box at that comment, so the next send
        // becomes its reply.
        row("comment-2").binding.txtReply.performClick()
        driver.step("type id:divider_msg=Let's race")
        driver.step("click id:btn_send")
        assertTrue(driver.settleUntil(15000) { backend.state.comments.any { it.text == "Let's race" } })
        // parentId ties the reply to Chen's comment.
        assertEquals("comment-2", backend.state.comments.single { it.text == "Let's race" }.parentId)
        showReplies("comment-2")
        assertTrue(driver.settleUntil(15000) { replies("comment-2") == listOf("Let's race") })
        assertEquals("post-welcome", backend.state.comments.single { it.text == "GG everyone" }.postId)

        // A like on Chen's comment reaches the backend.
        row("comment-2").binding.imgLike.performClick()
        // The reactions map is keyed by user id.
        assertTrue(driver.settleUntil(15000) { backend.state.comments.single { it.id == "comment-2" }.reactions["user-asha"] == "NOSTRA_LIKE" })

        // Taking back her like on Ben's comment, its only one, leaves the plain label without a count.
        val liked = row("comment-1").binding
        liked.imgLike.performClick()
        // With the count at zero, the label is the plain like string with no number.
        assertEquals(liked.root.context.getString(com.cyvira.community.R.string.reaction_like), liked.txtLike.text.toString())
    }
}
