package com.cyvira.community.presentation.ui.feed.fullScreenContent

import androidx.fragment.app.FragmentActivity
import com.cyvira.android.launcher.AppDriver
import com.cyvira.community.presentation.ui.comment.fragment.CommentsBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.fragment.CommunityTabFragmentV2
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.presentation.ui.feed.fullScreenContent.models.FullScreen3dObjectActivityScreenData
import com.cyvira.network.utils.ObjectSerializer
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

    /** The feed's post [postId] as the app holds it, the list scrolled until it has loaded. */
    private fun AppDriver.feedPost(postId: String): Post {
        start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        val feed = (current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CommunityTabFragmentV2>().first()
        fun items() = feed.feedAdapter!!.snapshot().items
        settleUntil(15000) { feed.binding.feedRecyclerView.scrollToPosition(items().size - 1); items().any { it.postId == postId } }
        return items().first { it.postId == postId }
    }

    @Test
    fun theObjectReactsAndOpensComments() {
        val driver = AppDriver()
        val post = driver.feedPost("post-3d")
        driver.start("com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreen3dObjectActivity",
            mapOf("SCREEN_DATA" to ObjectSerializer.serialize(FullScreen3dObjectActivityScreenData.serializer(), FullScreen3dObjectActivityScreenData(post, "t"))))
        val screen = driver.current as FullScreen3dObjectActivity
        driver.settleUntil(15000) { "Sculpted this castle" in driver.texts() }
        assertTrue("Sculpted this castle" in driver.texts())

        screen.mBinding.postData.tagsRow.performClick()
        assertTrue(driver.settleUntil(15000) { backend.state.post("post-3d").reactions["user-asha"] == "NOSTRA_LIKE" })
        screen.mBinding.postData.actionsRow.performClick()
        assertTrue(driver.settleUntil(15000) { screen.supportFragmentManager.fragments.any { it is CommentsBottomSheetFragment } })
    }
}
