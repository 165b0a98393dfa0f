/*
 * Drives the home feed's posts and cards as user-asha and checks each action in backend.state or
 * in the screen it opens. The three opens helpers share one path: tap, record the new screen's
 * simple class name and redirection data, then finish it so the feed is current again for the next
 * step. postIds reads the feed adapter's snapshot, and rowsIn with texts reads the nested lists
 * inside a feed row.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.utils.formatCount
import com.cyvira.community.R
import com.cyvira.community.presentation.ui.feed.fragment.reportcontent.ReportContentBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class FeedEventFunctionTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    /** Clicks [target], returns the started screen and the data it was given, and goes back. */
    private fun AppDriver.opens(target: String) = opens { step("click $target") }

    /** Taps the list row [row], as [opens] a target. */
    private fun AppDriver.opens(row: View) = opens { row.performClick(); settle(300) }

    /**
     * Runs [tap], reads the activity now current and pairs its simple class name with its
     * redirectionDataKey extra, for example ("PostDetailsActivity", data naming post-welcome). The
     * extra is null when the screen got none. Finishing the screen and settling returns to the
     * feed for the next tap.
     */
    private fun AppDriver.opens(tap: () -> Unit): Pair<String, String?> {
        tap()
        val screen = current!!
        val opened = screen.javaClass.simpleName to screen.intent.getStringExtra("redirectionDataKey")
        screen.finish()
        settle(300)
        return opened
    }

    /**
     * Throws while the feed or its adapter is still null, so the waits wrap it in runCatching and
     * treat that case as an empty list.
     */
    private fun AppDriver.postIds() = feed.feedAdapter!!.snapshot().items.map { it.postId }

    @Test
    fun thePostMenuActsOnOwnAndOthersPosts() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.settleUntil(15000) { "post-screenshot" in runCatching { driver.postIds() }.getOrDefault(emptyList()) }
        // The header's menu button, by its id name, used for each post below.
        val menu = "community_feed_post_header_image_button_8"

        driver.tapInPost("post-welcome", menu)
        driver.step("click Save post")
        assertTrue(driver.settleUntil(15000) { "user-asha" in backend.state.post("post-welcome").savedBy })
        driver.tapInPost("post-welcome", menu)
        driver.step("click Share post")
        assertTrue(driver.settleUntil(15000) { backend.state.post("post-welcome").shares == 3 })
        // Sharing is counted on the backend and handed off to a chooser intent, recorded as the
        // last entry of outside.
        assertEquals(Intent.ACTION_CHOOSER, driver.outside.last().action)
        driver.tapInPost("post-welcome", menu)
        val (edit, editData) = driver.opens("Edit post")
        assertEquals("EditPostActivity", edit)
        // The edit screen's redirection data names the post it edits.
        assertTrue(editData!!.contains("post-welcome"))
        driver.tapInPost("post-welcome", menu)
        driver.step("click Delete post")
        assertTrue(driver.settleUntil(15000) { "post-welcome" !in driver.postIds() })
        // The post is gone from both the list and the backend state.
        assertTrue(backend.state.posts.none { it.id == "post-welcome" })

        driver.tapInPost("post-screenshot", menu)
        driver.step("click Not interested")
        // Not interested only drops the post from the feed; the backend is not checked here.
        assertTrue(driver.settleUntil(15000) { "post-screenshot" !in driver.postIds() })
        driver.tapInPost("post-clip", menu)
        driver.step("click Report post")
        // The report sheet is checked at once, without waiting, among the feed's child fragments.
        assertTrue(driver.feed.childFragmentManager.fragments.any { it is ReportContentBottomSheetFragment })
    }

    @Test
    fun aDeleteTheBackendRefusesShowsItsMessage() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.settleUntil(15000) { "post-welcome" in runCatching { driver.postIds() }.getOrDefault(emptyList()) }
        // The post was deleted elsewhere: deleting it again fails with its message, and it stays.
        backend.state.posts.removeIf { it.id == "post-welcome" }
        driver.tapInPost("post-welcome", "community_feed_post_header_image_button_8")
        driver.step("click Delete post")
        assertTrue(driver.settleUntil(15000) { ShadowToast.getTextOfLatestToast() == "Could not delete the post" })
        // After the refusal, the feed keeps the post.
        assertTrue("post-welcome" in driver.postIds())
    }

    @Test
    fun followingTheAuthorReachesTheBackend() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.settleUntil(15000) { "post-clip" in runCatching { driver.postIds() }.getOrDefault(emptyList()) }
        driver.tapInPost("post-clip", "community_feed_post_header_button_7")
        // The pair reads (follower, followed), so the author of post-clip is expected to be
        // user-chen.
        assertTrue(driver.settleUntil(15000) { ("user-asha" to "user-chen") in backend.state.follows })
    }

    @Test
    fun aFeedPostReactsAndOpensItsScreens() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.settleUntil(15000) { "post-welcome" in runCatching { driver.postIds() }.getOrDefault(emptyList()) }
        // The footer shows the reaction count in its own view, the top commenter's name apart.
        val welcome = driver.feed.feedAdapter!!.snapshot().items.first { it.postId == "post-welcome" }
        // The count view shows formatCount of the adapter item's reactionCount.
        assertEquals(formatCount(welcome.reactionCount), (driver.viewInPost("post-welcome", "txtReactionCount") as TextView).text.toString())

        driver.step("click id:reactionsContainer")
        // The wait's result is not asserted; the assertEquals after it reports the stored reaction
        // if the wait runs out.
        driver.settleUntil(15000) { backend.state.post("post-welcome").reactions["user-asha"] == "NOSTRA_LIKE" }
        assertEquals("NOSTRA_LIKE", backend.state.post("post-welcome").reactions["user-asha"])

        val (reactions, reactionsData) = driver.opens("id:likeReactionImageView")
        assertEquals("ReactionDetailsActivity", reactions)
        assertTrue(reactionsData!!.contains("post-welcome"))
        val (profile, profileData) = driver.opens("asha_plays")
        assertEquals("ProfileActivity", profile)
        // Tapping the username opens the profile, with asha's id in its data.
        assertTrue(profileData!!.contains("user-asha"))
        val (details, detailsData) = driver.opens("Welcome to Arcade Hub! Share your best runs here.")
        assertEquals("PostDetailsActivity", details)
        assertTrue(detailsData!!.contains("post-welcome"))
        // The send button is below the screen's edge: the list moves up to it, as a user scrolls.
        val send = driver.viewInPost("post-welcome", "sendView")
        driver.settle(300)
        // immediate = true asks the parent views to scroll without animation.
        send.requestRectangleOnScreen(Rect(0, 0, send.width, send.height), true)
        driver.settle(300)
        val (chat, chatData) = driver.opens("id:sendView")
        assertEquals("SendPostByChatActivity", chat)
        assertTrue(chatData!!.contains("post-welcome"))
    }

    /** The texts in [view] and the views inside it. */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The rows the list [idName] of the feed row [postId] shows, once it shows at least [count] of them. */
    private fun AppDriver.rowsIn(postId: String, idName: String, count: Int): List<View> {
        // The row's nested list is found through viewInPost by its id name.
        val list = viewInPost(postId, idName) as RecyclerView
        // The wait's result is not checked: if it runs out, fewer than [count] rows come back and
        // the caller's index fails there.
        settleUntil(5000) { list.childCount >= count }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun aLongPressOnLikeOffersTheReactionsAndKeepsThePickedOne() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.settleUntil(15000) { "post-welcome" in runCatching { driver.postIds() }.getOrDefault(emptyList()) }
        // A long press on the reactions area opens the reaction picker as a popup.
        driver.viewInPost("post-welcome", "reactionsContainer").performLongClick()
        driver.settle(300)
        // The picker is taken from the newest window, found by its list id.
        val menu = driver.windows().last().findViewById<RecyclerView>(R.id.popup_recyclerview)!!
        // texts reads each row depth-first, so the labels come out in row order.
        assertEquals(listOf("Like", "OG", "Buff", "OP"), (0 until menu.childCount).flatMap { texts(menu.getChildAt(it)) })

        driver.step("click OG")
        assertTrue(driver.settleUntil(15000) { backend.state.post("post-welcome").reactions["user-asha"] == "NOSTRA_OG" })
        // The picked reaction is stored as NOSTRA_OG and shown on the post by its label.
        assertEquals("OG", (driver.viewInPost("post-welcome", "reactionText") as TextView).text.toString())
    }

    @Test
    fun theFeedCardsListTheirItemsAndOpenThem() {
        val driver = AppDriver()
        driver.feedPost("card-ai-top-posts")
        // The live stream, the AI look post after the blank first slot, and the app suggestion's other app.
        assertTrue("Sky Runner speedrun" in texts(driver.rowsIn("card-live", "community_feed_live_section_list", 1)[0]))
        assertTrue("New look!" in texts(driver.rowsIn("card-ai-top-posts", "posts_list", 2)[1]))
        assertTrue("Drift King" in texts(driver.rowsIn("card-app", "more_apps_card_recycler_view", 1)[0]))

        // The most reacted post with a picture comes first, after the blank slot.
        val topPost = driver.rowsIn("card-top-posts", "postList", 2)[1]
        // The post's text is the last text its row shows.
        assertEquals("My castle after 40 hours", texts(topPost).last())
        val (details, detailsData) = driver.opens(topPost)
        assertEquals("PostDetailsActivity", details)
        assertTrue(detailsData!!.contains("post-screenshot"))

        val games = driver.rowsIn("card-editors", "list", 2)
        // The first text of each game row is the game's name.
        assertEquals(listOf("Sky Runner", "Drift King"), games.map { texts(it).first() })
        // Each game shows its picture, or its placeholder while that loads.
        assertTrue(driver.settleUntil(15000) { games[0].findViewById<ImageView>(R.id.imgThumbnail)?.drawable != null })
        // The rating shows as given, not cut to a whole number.
        assertTrue(texts(games[0]).toString(), "4.5" in texts(games[0]))
        val (game, gameData) = driver.opens(games[1])
        assertEquals("GamePlayActivity", game)
        // The game screen's data names the game by its id, driftking.
        assertTrue(gameData!!.contains("driftking"))

        val discussion = driver.rowsIn("card-discussion-promo", "recyclerView", 1)[0]
        // The discussion row shows only its title.
        assertEquals(listOf("Best route for level 3?"), texts(discussion))
        val (discussionScreen, discussionData) = driver.opens(discussion)
        assertEquals("DiscussionsDetailsActivity", discussionScreen)
        assertTrue(discussionData!!.contains("post-discussion"))
    }

    @Test
    fun quickPlayPromotionsShowTheirCardsAndOpenTheGameInUnity() {
        val driver = AppDriver()
        driver.feedPost("card-qp-videos")
        // isShown is true only when the view and all of its parents are visible.
        assertTrue(driver.viewInPost("card-qp-videos", "promotionItemOne").isShown)
        driver.tapInPost("card-qp-games", "promotionItemOne")
        assertEquals("NostraUnityActivity", driver.current!!.javaClass.simpleName)
        // The quick-play game opens NostraUnityActivity with launch_data that contains
        // QUICK_PLAY_GAME_POST.
        assertTrue(driver.current!!.intent.getStringExtra("launch_data")!!.contains("QUICK_PLAY_GAME_POST"))
    }
}
