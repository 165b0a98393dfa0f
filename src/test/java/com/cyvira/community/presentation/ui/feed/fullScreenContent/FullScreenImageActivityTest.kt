/*
 * Starts the full-screen image activity directly, using screen data serialized from a feed post.
 * It works through the controls in order: toggling the like twice, opening the comments, sharing
 * and reporting through the overflow menu, and finally dragging the image down to close. Each
 * sheet is dismissed and the looper settled before the next step, so later clicks reach the
 * activity rather than a leftover dialog. Reaction and share checks read backend state, so they
 * pass only after the requests complete.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import com.cyvira.android.launcher.AppDriver
import com.cyvira.community.presentation.ui.comment.fragment.CommentsBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.fragment.feedPost
import com.cyvira.community.presentation.ui.feed.fragment.reportcontent.ReportContentBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.fullScreenContent.models.FullScreenImageActivityScreenData
import com.cyvira.network.utils.ObjectSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class FullScreenImageActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun theImageReactsOpensCommentsSharesReportsAndClosesOnADrag() {
        val driver = AppDriver()
        val post = driver.feedPost("post-screenshot")
        // The post fetched from the feed is serialized under the extra key the activity is given,
        // so the screen opens on real post data without a tap from the feed.
        driver.start("com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenImageActivity",
            mapOf("SCREEN_DATA" to ObjectSerializer.serialize(FullScreenImageActivityScreenData.serializer(), FullScreenImageActivityScreenData(post, "t"))))
        val screen = driver.current as FullScreenImageActivity
        // A bitmap drawable on the image view means the image load has finished before any control
        // is used.
        assertTrue(driver.settleUntil(15000) { screen.binding.fullScreenImageView.drawable is BitmapDrawable })

        // The like tap clears the user's reaction, a second one likes.
        screen.binding.postData.tagsRow.performClick()
        assertTrue(driver.settleUntil(15000) { backend.state.post("post-screenshot").reactions["user-asha"] == null })
        screen.binding.postData.tagsRow.performClick()
        assertTrue(driver.settleUntil(15000) { backend.state.post("post-screenshot").reactions["user-asha"] == "NOSTRA_LIKE" })
        screen.binding.postData.actionsRow.performClick()
        assertTrue(driver.settleUntil(15000) { screen.supportFragmentManager.fragments.any { it is CommentsBottomSheetFragment } })
        // Every comments sheet is dismissed so the overflow menu below is not covered.
        screen.supportFragmentManager.fragments.filterIsInstance<CommentsBottomSheetFragment>().forEach { it.dismiss() }
        driver.settle(300)

        // The "…" menu shares (chooser and backend count) and opens the report sheet.
        val shares = backend.state.post("post-screenshot").shares
        screen.binding.postData.shareIcon.performClick()
        driver.settle(300)
        driver.step("click Share post")
        assertTrue(driver.settleUntil(15000) { backend.state.post("post-screenshot").shares == shares + 1 })
        // The share must also end in a chooser intent, read as the last entry the driver recorded
        // in its outside list.
        assertEquals(Intent.ACTION_CHOOSER, driver.outside.last().action)
        screen.binding.postData.shareIcon.performClick()
        driver.settle(300)
        driver.step("click Report post")
        assertTrue(driver.settleUntil(15000) { screen.supportFragmentManager.fragments.any { it is ReportContentBottomSheetFragment } })
        // The report sheet is dismissed too, so the drag lands on the image and not on the sheet.
        screen.supportFragmentManager.fragments.filterIsInstance<ReportContentBottomSheetFragment>().forEach { it.dismiss() }
        driver.settle(300)

        // A drag down past the threshold closes the screen.
        val image = screen.binding.fullScreenImageView
        val t = SystemClock.uptimeMillis()
        // The finger goes from y 100 to 600, which is 500 pixels down over two moves. Every event
        // uses down time t and event time t + 10.
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f).forEach { (action, y) ->
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, action, 100f, y, 0))
        }
        // A full second of settling lets the work posted by the gesture run before isFinishing is
        // read.
        driver.settle(1000)
        assertTrue(screen.isFinishing)
    }
}
