/*
 * Logs in as user-asha and opens post-welcome's details, then opens its header menu and chooses
 * Edit post. It expects the edit screen to show the post's text. It replaces that text, posts, and
 * checks that the backend's copy has the new desc_text while keeping its thread, and that the app
 * returns to the details screen showing the new text.
 */
package com.cyvira.community.create.presentation

import com.cyvira.android.launcher.AppDriver
import com.cyvira.community.presentation.ui.postDetails.PostDetailsActivity
import com.cyvira.community.presentation.ui.postDetails.openPostDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPostActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun theEditScreenOpensFromThePostDetailsWithThePostAndTheDetailsShowTheSavedText() {
        val driver = AppDriver()
        driver.openPostDetails("post-welcome")
        val text = "Welcome to Arcade Hub! Share your best runs here."
        assertTrue(driver.settleUntil(15000) { text in driver.texts() })
        // Opens the post header's menu button by its view id; the menu holds the Edit post entry.
        driver.step("click id:community_feed_post_header_image_button_8")
        driver.step("click Edit post")
        assertTrue(driver.settleUntil(15000) { driver.current is EditPostActivity && text in driver.texts() })

        // The field is found by its current text, the post's original words, and that text is
        // replaced.
        driver.step("type $text=Welcome, edited")
        driver.step("click Post")
        assertTrue(driver.settleUntil(15000) { "desc_text=Welcome, edited" in backend.state.posts.first { it.id == "post-welcome" }.content.toString() })
        // Editing must not move the post to another thread.
        assertEquals("thr-arcade-feed", backend.state.posts.first { it.id == "post-welcome" }.threadId)
        assertTrue(driver.settleUntil(15000) { driver.current is PostDetailsActivity && "Welcome, edited" in driver.texts() })
    }
}
