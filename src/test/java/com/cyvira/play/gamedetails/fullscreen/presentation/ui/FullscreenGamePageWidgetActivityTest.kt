/*
 * Opens the fullscreen game page widget from a game page's about card and checks it. Covered: the
 * video layout, a header and footer that hide on their own and return on a tap, the sound and play
 * buttons on the widget's player, rebinding after a pause and resume, and the more text sheet. A
 * second test starts the widget with SCREEN_DATA that does not decode. It expects the toast shown
 * and the widget no longer current.
 */
package com.cyvira.play.gamedetails.fullscreen.presentation.ui

import android.view.View
import androidx.media3.ui.PlayerView
import androidx.test.platform.app.InstrumentationRegistry
import com.cyvira.android.launcher.AppDriver
import com.cyvira.play.R
import com.cyvira.play.gamedetails.presentation.ui.GamePageActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class FullscreenGamePageWidgetActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun aVideoCardShowsFullScreenWithMutePlaySelfHidingControlsAndTheMoreSheet() {
        val driver = AppDriver()
        driver.start(GamePageActivity::class.java.name, mapOf("redirectionDataKey" to "game-skyrunner"))
        driver.step("click id:ivAboutItem")
        val widget = driver.current as FullscreenGamePageWidgetActivity
        fun shown(id: Int) = widget.findViewById<View>(id)!!.visibility == View.VISIBLE
        assertTrue("Sky Runner" in driver.texts())
        assertTrue(shown(R.id.videoPlayerContainer) && !shown(R.id.fullScreenImageView))

        assertTrue(shown(R.id.header) && shown(R.id.footer))
        // Header and footer start out shown. Settling 3500 ms lets them hide themselves, and a tap
        // on the container brings the header back.
        driver.settle(3500)
        assertFalse(shown(R.id.header) || shown(R.id.footer))
        driver.step("click id:container")
        assertTrue(shown(R.id.header))

        // The sound button flips the mute state whatever it was, so the check compares against the
        // value read first.
        val muted = widget.player.isMuted()
        driver.step("click id:imgSound")
        assertEquals(!muted, widget.player.isMuted())
        widget.findViewById<View>(R.id.imgPlay)!!.performClick()
        assertTrue(widget.player.get().playWhenReady)

        // A pause and resume, with no stop between, bind the player to the view again.
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            // runOnMainSync runs both lifecycle calls on the main thread and waits for them. The
            // check below then reads the PlayerView's player.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(widget)
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(widget)
        }
        assertTrue(widget.findViewById<PlayerView>(R.id.videoPlayer)!!.player != null)

        driver.step("click id:txtMoreText")
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertTrue(driver.texts().any { it.startsWith("Season two opens the storm lanes") })
    }

    @Test
    fun screenDataThatDoesNotDecodeShowsTheMessageAndGoesBack() {
        val driver = AppDriver()
        driver.start(FullscreenGamePageWidgetActivity::class.java.name,
            mapOf("SCREEN_DATA" to """{"communityId":null,"gameId":"game-skyrunner","gameName":"Sky Runner","gameIcon":""}"""))
        assertEquals("Videos can be up to 50 MB", ShadowToast.getTextOfLatestToast())
        // The screen must finish, leaving some other activity current.
        assertTrue(driver.current !is FullscreenGamePageWidgetActivity)
    }
}
