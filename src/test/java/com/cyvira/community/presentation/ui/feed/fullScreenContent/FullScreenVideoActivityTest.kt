/*
 * Covers both ways into the full-screen video activity. From the feed, a tap on the clip while it
 * plays opens the screen. Started directly with serialized screen data, the screen's like and
 * comment rows are exercised. The feed test also checks that, with no reactions, the comment count
 * sits above the reactions container.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent

import com.cyvira.android.launcher.AppDriver
import com.cyvira.community.presentation.ui.comment.fragment.CommentsBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.fragment.feedPost
import com.cyvira.community.presentation.ui.feed.fragment.tapInPost
import com.cyvira.community.presentation.ui.feed.fragment.viewInPost
import com.cyvira.community.presentation.ui.feed.fullScreenContent.models.FullScreenVideoActivityScreenData
import com.cyvira.network.utils.ObjectSerializer
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class FullScreenVideoActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun aTapOnTheFeedVideoWhileItPlaysOpensIt() {
        val driver = AppDriver()
        driver.feedPost("post-clip")
        // With no reactions the counts row keeps its place above the react, comment and send buttons.
        val comments = driver.viewInPost("post-clip", "commentCountText")
        // isShown requires the view and all of its ancestors to be visible. Comparing bottom with
        // top requires the count row to end at or above the start of the reactions container.
        assertTrue(comments.isShown && comments.bottom <= driver.viewInPost("post-clip", "reactionsContainer").top)
        // The feed plays the video in focus; a tap on it while it plays opens the video screen.
        val video = driver.viewInPost("post-clip", "postVideoPlayerView") as PlayerView
        // The tap waits until the player reports that it is playing, because the test is about a
        // tap made during playback.
        assertTrue(driver.settleUntil(15000) { video.player?.isPlaying == true })
        driver.tapInPost("post-clip", "postVideoPlayerView")
        assertTrue(driver.settleUntil { driver.current is FullScreenVideoActivity })
    }

    @Test
    fun theVideoReactsAndOpensComments() {
        val driver = AppDriver()
        val post = driver.feedPost("post-clip")
        // The post from the feed is serialized under the screen's extra key, so the activity opens
        // on real post data.
        driver.start("com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenVideoActivity",
            mapOf("SCREEN_DATA" to ObjectSerializer.serialize(FullScreenVideoActivityScreenData.serializer(), FullScreenVideoActivityScreenData(post, "t"))))
        val screen = driver.current as FullScreenVideoActivity
        assertTrue(driver.settleUntil(15000) { "Clean lap, no boosts" in driver.texts() })

        screen.binding.postData.tagsRow.performClick()
        // The backend's reaction map is keyed by user id and must hold a like for the signed-in
        // user once the request finishes.
        assertTrue(driver.settleUntil(15000) { backend.state.post("post-clip").reactions["user-asha"] == "NOSTRA_LIKE" })
        screen.binding.postData.actionsRow.performClick()
        // The comments sheet must appear among the activity's fragments after the actions row is
        // clicked.
        assertTrue(driver.settleUntil(15000) { screen.supportFragmentManager.fragments.any { it is CommentsBottomSheetFragment } })
    }
}
