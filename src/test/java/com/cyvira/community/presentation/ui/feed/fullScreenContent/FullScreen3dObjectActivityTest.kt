/*
 * Taps a 3D post in the feed to reach the full-screen 3D activity and waits for its caption. It
 * then checks that a click on the tags row stores a like for the signed-in user in the backend,
 * and that a click on the actions row opens the comments sheet.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import android.os.SystemClock
import android.view.MotionEvent
import com.cyvira.android.launcher.AppDriver
import com.cyvira.community.presentation.ui.comment.fragment.CommentsBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.fragment.feedPost
import com.cyvira.community.presentation.ui.feed.fragment.viewInPost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class FullScreen3dObjectActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun theObjectReactsAndOpensComments() {
        // A tap on the post's 3D view in the feed opens it full screen.
        val driver = AppDriver()
        driver.feedPost("post-3d")
        val view = driver.viewInPost("post-3d", "web_view")
        // Both events share one timestamp and the point (10, 10), so the pair is an instant tap
        // and not a long press or a drag.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(t, t, it, 10f, 10f, 0)) }
        assertTrue(driver.settleUntil(15000) { driver.current is FullScreen3dObjectActivity })
        val screen = driver.current as FullScreen3dObjectActivity
        assertTrue(driver.settleUntil(15000) { "Sculpted this castle" in driver.texts() })

        screen.mBinding.postData.tagsRow.performClick()
        // The check polls backend state, not the UI, so it passes only once the reaction request
        // has completed.
        assertTrue(driver.settleUntil(15000) { backend.state.post("post-3d").reactions["user-asha"] == "NOSTRA_LIKE" })
        screen.mBinding.postData.actionsRow.performClick()
        assertTrue(driver.settleUntil(15000) { screen.supportFragmentManager.fragments.any { it is CommentsBottomSheetFragment } })
    }
}
