package com.cyvira.common.sticker.presentation

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.R
import com.cyvira.community.presentation.ui.postDetails.openPostDetails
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
        val driver = AppDriver()
        driver.openPostDetails("post-welcome")
        driver.settle(1000)

        // The emoji button opens the sticker sheet even with text typed, and posts no text; the
        // first sticker is picked.
        driver.step("type id:editTxtCommentBox=nice")
        driver.step("click id:emojiButton")
        var stickers: RecyclerView? = null
        assertTrue(driver.settleUntil(15000) {
            stickers = driver.windows().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.stickersList) }
            (stickers?.childCount ?: 0) > 0
        })
        stickers!!.getChildAt(0).performClick()
        assertTrue(driver.settleUntil(15000) {
            backend.state.comments.any { it.user == "user-asha" && it.postId == "post-welcome" && it.sticker == "https://assets.example/stickers/thumbs.png" }
        })
        assertTrue(backend.state.comments.none { it.user == "user-asha" && it.text == "nice" })
    }
}
