/*
 * Opens the home feed, goes to one post's menu, picks a report reason and sends the report while
 * the post is missing from the backend state. The first attempt therefore shows an error. The post
 * is then put back and the retry succeeds. The checks require the thanks text, require the reason
 * list to be gone, and require exactly one stored report.
 */
package com.cyvira.community.presentation.ui.feed.fragment.reportcontent

import com.cyvira.android.launcher.AppDriver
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
class ReportContentBottomSheetFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun aPostIsReportedForABackendReasonAfterARetry() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.settleUntil(15000) { driver.feed.feedAdapter!!.snapshot().items.any { it.postId == "post-screenshot" } }
        // The menu of Ben's post offers the report.
        driver.tapInPost("post-screenshot", "community_feed_post_header_image_button_8")
        driver.step("click Report post")

        assertTrue(driver.settleUntil(15000) { "Harassment or bullying" in driver.texts() })
        driver.step("click Harassment or bullying")
        // The post is gone from the backend for the first try, which fails; the retry reports it.
        val post = backend.state.post("post-screenshot")
        // Keeping the removed object lets the very same entry be added back before the retry.
        backend.state.posts.remove(post)
        driver.step("click Report")
        assertTrue(driver.settleUntil(15000) { "Something went wrong" in driver.texts() })
        backend.state.posts.add(post)
        driver.step("click Try again")
        assertTrue(driver.settleUntil(15000) { "Thanks for your report" in driver.texts() })
        assertTrue("Harassment or bullying" !in driver.texts())
        // An exact one-element list means the failed first attempt must have stored nothing, and
        // the reason picked in the sheet must reach the backend as recorded here.
        assertEquals(listOf(mapOf("user" to "user-asha", "content_type" to "POST", "content_id" to "post-screenshot",
            "community_id" to "comm-arcade", "reason_id" to 2)), backend.state.reports)
    }
}
