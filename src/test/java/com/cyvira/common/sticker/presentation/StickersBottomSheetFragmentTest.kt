/*
 * Checks that the sticker sheet on a post's details screen pages through a catalogue longer than
 * its first load, and that it posts the picked sticker as a comment instead of the typed text. The
 * test grows the seeded stickers list, opens the post and scrolls the sheet to its end until every
 * sticker is loaded. It then clicks the first row.
 */
package com.cyvira.common.sticker.presentation

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.R
import com.cyvira.community.presentation.ui.postDetails.openPostDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class StickersBottomSheetFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun theChosenStickerIsReturnedAndPostedAsAComment() {
        // A catalogue longer than the first load, which the sheet pages through.
        val seeded = backend.state.raw["stickers"] as List<*>
        // Adds 40 extra entries, st-1 to st-40, each with its own url, placed after the seeded
        // ones.
        val extra = (1..40).map { mapOf("sticker_url" to "https://assets.example/stickers/s$it.png", "sticker_id" to "st-$it") }
        // The + on the map replaces the stickers entry, and the swap is made under the state's
        // lock.
        synchronized(backend.state) { backend.state.raw = backend.state.raw + ("stickers" to seeded + extra) }
        val driver = AppDriver()
        driver.openPostDetails("post-welcome")
        driver.settle(1000)

        // The emoji button opens the sticker sheet even with text typed, and posts no text; the
        // first sticker is picked.
        driver.step("type id:editTxtCommentBox=nice")
        driver.step("click id:emojiButton")
        var stickers: RecyclerView? = null
        assertTrue(driver.settleUntil(15000) {
            // The sheet's list is looked for in every window the driver lists, keeping the first
            // match.
            stickers = driver.windows().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.stickersList) }
            (stickers?.childCount ?: 0) > 0
        })
        // Scrolled to its end, the sheet holds every sticker once, in order.
        val adapter = stickers!!.adapter as StickersAdapter
        // Each pass scrolls to the last loaded item and then settles, giving the next page time to
        // load.
        repeat(8) { stickers!!.scrollToPosition(adapter.itemCount - 1); driver.settle(500) }
        // Equal lists mean no sticker is missing, duplicated or out of order.
        assertEquals((seeded + extra).map { (it as Map<*, *>)["sticker_url"] }, adapter.snapshot().items.map { it.imgUrl })
        stickers!!.scrollToPosition(0)
        driver.settle(500)
        stickers!!.getChildAt(0).performClick()
        assertTrue(driver.settleUntil(15000) {
            // The expected url is the one the first row's sticker must carry when it is posted as
            // asha's comment.
            backend.state.comments.any { it.user == "user-asha" && it.postId == "post-welcome" && it.sticker == "https://assets.example/stickers/thumbs.png" }
        })
        // The text "nice", typed before the sheet opened, must not be posted as a comment.
        assertTrue(backend.state.comments.none { it.user == "user-asha" && it.text == "nice" })
    }
}
