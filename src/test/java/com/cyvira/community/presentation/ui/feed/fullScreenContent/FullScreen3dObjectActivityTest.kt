package com.cyvira.community.presentation.ui.feed.fullScreenContent

import com.cyvira.android.launcher.AppDriver
import com.cyvira.community.presentation.ui.comment.fragment.CommentsBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.fragment.feedPost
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

    @Test
    fun theObjectReactsAndOpensComments() {
        val driver = AppDriver()
        val post = driver.feedPost("post-3d")
        driver.start("com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreen3dObjectActivity",
            mapOf("SCREEN_DATA" to ObjectSerializer.serialize(FullScreen3dObjectActivityScreenData.serializer(), FullScreen3dObjectActivityScreenData(post, "t"))))
        val screen = driver.current as FullScreen3dObjectActivity
        assertTrue(driver.settleUntil(15000) { "Sculpted this castle" in driver.texts() })

        screen.mBinding.postData.tagsRow.performClick()
        assertTrue(driver.settleUntil(15000) { backend.state.post("post-3d").reactions["user-asha"] == "NOSTRA_LIKE" })
        screen.mBinding.postData.actionsRow.performClick()
        assertTrue(driver.settleUntil(15000) { screen.supportFragmentManager.fragments.any { it is CommentsBottomSheetFragment } })
    }
}
